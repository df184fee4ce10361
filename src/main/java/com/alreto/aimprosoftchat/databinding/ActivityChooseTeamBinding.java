/*
 * Binds the views of the activity_choose_team layout, rooted in a ConstraintLayout: an error text,
 * a privacy policy text, a continue button, a team URL input with its TextInputLayout, and one
 * more text view. Both inflate overloads hand off to bind, which checks six ids in the order the
 * fields are declared. It returns a binding that holds every view it found, or throws at the first
 * missing one with that view's resource name.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChooseTeamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chooseTeamError;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final Button signInTeamContinueBtn;

    /**
     * Looked up by its own id, apart from teamUrlInputLayout, so either one can be missing on its
     * own.
     */
    @NonNull
    public final TextInputEditText teamUrl;

    @NonNull
    public final TextInputLayout teamUrlInputLayout;

    @NonNull
    public final TextView textView;

    private ActivityChooseTeamBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView chooseTeamError, @NonNull TextView privacyPolicy,
            @NonNull Button signInTeamContinueBtn, @NonNull TextInputEditText teamUrl,
            @NonNull TextInputLayout teamUrlInputLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.chooseTeamError = chooseTeamError;
        this.privacyPolicy = privacyPolicy;
        this.signInTeamContinueBtn = signInTeamContinueBtn;
        this.teamUrl = teamUrl;
        this.teamUrlInputLayout = teamUrlInputLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching takes layout params from parent while
        // returning the root view itself. addView then attaches it only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_choose_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseTeamBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Every lookup sets id first, so a break carries the failing id out to the exception code
        // below the block.
        missingId: {
            id = R.id.choose_team_error;
            TextView chooseTeamError = rootView.findViewById(id);
            if (chooseTeamError == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = rootView.findViewById(id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.sign_in_team_continue_btn;
            Button signInTeamContinueBtn = rootView.findViewById(id);
            if (signInTeamContinueBtn == null) {
                break missingId;
            }

            id = R.id.team_url;
            TextInputEditText teamUrl = rootView.findViewById(id);
            if (teamUrl == null) {
                break missingId;
            }

            id = R.id.team_url_input_layout;
            TextInputLayout teamUrlInputLayout = rootView.findViewById(id);
            if (teamUrlInputLayout == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means all six views were
            // found.
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // element is some other type.
            return new ActivityChooseTeamBinding((ConstraintLayout) rootView, chooseTeamError,
                    privacyPolicy, signInTeamContinueBtn, teamUrl, teamUrlInputLayout, textView);
        }
        // For example, if sign_in_team_continue_btn is missing, the earlier lookups pass, id keeps
        // R.id.sign_in_team_continue_btn, and the thrown message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

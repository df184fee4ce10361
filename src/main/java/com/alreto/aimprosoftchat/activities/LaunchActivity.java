/*
 * Entry activity that reads a room id and a message id from its starting intent and then calls
 * LaunchPresenter.onCreate. The MVPLaunchActivity methods it implements open the chat or the login
 * screen, show an error or finish. When a caller started it for a result, login is started for a
 * result too. A successful login is then returned to that caller as RESULT_OK.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Intent;
import android.os.Bundle;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.presenters.LaunchPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.views.MVPLaunchActivity;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class LaunchActivity extends DaggerAppCompatActivity implements MVPLaunchActivity {

    @Inject
    LaunchPresenter launchPresenter;

    @Inject
    ImageProvider mImageProvider;

    @Inject
    ToastUtils toastUtils;

    @Inject
    ResourceUtils resourceUtils;

    /**
     * -1 means the intent carried no id.
     */
    private long pushRoomId = -1;

    private long pushMessageId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchPresenter.attachActivity(this);

        mImageProvider.updateSmiles(null, this);

        setupPushRoomId();

        setupPushMessageId();

        // getCallingActivity() is non-null only when this activity was started with
        // startActivityForResult. That tells the presenter whether a caller is waiting for a
        // result.
        launchPresenter.onCreate(getCallingActivity() != null, pushRoomId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches startLoginActivityForResult. Any other result, including a
        // cancelled login, is ignored and this activity stays open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startShareActivity();
        }
    }

    private void setupPushRoomId() {
        pushRoomId = getIntent().getLongExtra("selected-room-id", -1);

        // When "selected-room-id" is absent, a "room-id" extra holding a decimal String is parsed
        // instead; for example, "42" gives 42. A non-numeric String throws NumberFormatException,
        // and a value that is not a String throws ClassCastException.
        if (pushRoomId == -1 && getIntent().getExtras() != null && getIntent().getExtras().get("room-id") != null) {
            pushRoomId = Long.parseLong((String) getIntent().getExtras().get("room-id"));
        }
    }

    private void setupPushMessageId() {
        pushMessageId = getIntent().getLongExtra("selected-message-id", -1);
    }

    @Override
    public void startChatActivity() {
        Intent intentChat = new Intent(LaunchActivity.this, ChatActivity.class);

        // selected_room is copied only when present, while both ids are always passed, even when
        // they are -1.
        if (null != getIntent().getStringExtra("selected_room")) {
            intentChat.putExtra("selected_room", getIntent().getStringExtra("selected_room"));
        }

        intentChat.putExtra("selected-room-id", pushRoomId);
        intentChat.putExtra("selected-message-id", pushMessageId);
        // SINGLE_TOP lets a ChatActivity already at the top of the task take this intent through
        // onNewIntent instead of a new instance being created.
        intentChat.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intentChat);

        // Zero animation resources remove the transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void startLoginActivity() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        finishActivity();
    }

    @Override
    public void startLoginActivityForResult() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // This activity is not finished here, because it must stay alive to receive
        // onActivityResult.
        startActivityForResult(loginIntent, 1);
    }

    @Override
    public void startShareActivity() {
        // RESULT_OK is set before finishing so the caller sees it.
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void errorToast() {
        toastUtils.showShortToast(resourceUtils.getString(R.string.something_wrong_message));
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        launchPresenter.onDestroy();
    }
}

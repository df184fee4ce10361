/*
 * Shows one emoji reaction as a circle with a smaller count badge at its bottom end. setReaction
 * compares the incoming model with the stored reactionModel: the same emoji with a changed count
 * only restyles the existing count TextView, found by its fixed id. A first call or a different
 * emoji builds a fresh view tree in createReactionSingle on the io scheduler and attaches it on
 * the main thread. reactionModel is shared by both paths, and the build callback checks it so that
 * a late result for a replaced emoji is dropped.
 */
package com.alreto.aimprosoftchat.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView

import com.alreto.aimprosoftchat.R
import com.alreto.aimprosoftchat.loger.ErrorReportingTool
import com.alreto.aimprosoftchat.mvp.models.EmojiButtonModel
import com.alreto.aimprosoftchat.mvp.presenters.RequestExecutor

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class AimReactionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val requestExecutor: RequestExecutor = RequestExecutor()
    private lateinit var reactionRootView: FrameLayout
    private var reactionModel: EmojiButtonModel? = null

    /**
     * Fixed id given to the count TextView in createReactionSingle, so setReaction can find it
     * again with findViewById instead of rebuilding the whole reaction.
     */
    private val TEXT_COUNT_VIEW_ID = 777

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.aim_reaction_view, this, true)
        // The inflated layout must contain reactionRootView, otherwise the !! throws during
        // construction.
        reactionRootView = view?.findViewById<FrameLayout>(R.id.reactionRootView)!!
    }

    /**
     * A first call or a different unicode falls through to the asynchronous rebuild below. The
     * same unicode never rebuilds: only a changed reactUserCount touches the existing badge, and
     * otherwise the new model is just stored.
     */
    fun setReaction(newReactionModel: EmojiButtonModel) {
        val oldModel = reactionModel
        //if this first call of setReaction
        if (oldModel == null){
            reactionModel = newReactionModel
        } else {
            // if we try to set other Reaction
            // invalidate self completely
            if (oldModel.unicode != newReactionModel.unicode) {
                // Old views are cleared at once, so the previous emoji is not shown while the new
                // one is built in the background.
                reactionRootView.removeAllViewsInLayout()
                reactionModel = newReactionModel
            } else {
                // if we set the same model, check the parameters is the differ
                if (oldModel.reactUserCount != newReactionModel.reactUserCount) {
                    reactionModel = newReactionModel

                    val count = newReactionModel.reactUserCount
                    // This returns null while the first build has not been attached yet, and the
                    // update is then skipped here; the stored model already carries the new count,
                    // which the build callback applies later.
                    val textCountView = findViewById<TextView>(TEXT_COUNT_VIEW_ID)
                    textCountView?.apply {
                        if (newReactionModel.isSelected) {
                            setTextColor(ContextCompat.getColor(context, R.color.colorOrangeBkg))
                        } else {
                            setTextColor(ContextCompat.getColor(context, R.color.colorEmojiNumberColor))
                        }

                        isSelected = newReactionModel.isSelected

                        // A count of 3 becomes "3 " with a trailing space, and zero or negative
                        // counts leave the badge empty.
                        text = count.takeIf { it > 0 }?.let {
                            String.format(Locale.ENGLISH, "%d ", it)
                        } ?: ""
                        invalidate()
                    }
                    return
                } else {
                    reactionModel = newReactionModel
                    return
                }
            }
        }
        requestExecutor.execute(
                createReactionSingle(newReactionModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()), Consumer {
                // The result is attached only if the stored model still has the emoji this view
                // was built for, so a build that finishes after a switch to another emoji is
                // discarded. If the model changed meanwhile, the stored value is swapped back and
                // re-applied. For example, the view is built with count 2 while an update stores
                // count 5; the built model is then stored, and setReaction(current) takes the
                // same-emoji path and writes 5 into the new badge.
                val current = reactionModel
                if (current != null && current.unicode == newReactionModel.unicode) {
                    reactionRootView.removeAllViewsInLayout()
                    reactionRootView.addView(it)
                    if (current !== newReactionModel) {
                        reactionModel = newReactionModel
                        setReaction(current)
                    }
                }
            }, Consumer {
                // Build failures are only reported, and the root view stays as it was, which may
                // be empty after the clear above.
                ErrorReportingTool.report(it!!)
            }
        )
    }

    /**
     * Builds a container, sized from dimension resources, that holds the emoji circle and the
     * count badge, and emits it once. It runs on whatever thread subscribes, which is io here
     * because setReaction subscribes there.
     */
    private fun createReactionSingle (reactionModel: EmojiButtonModel): Single<View> {
        return Single.create<View> {
            val emojiRootContainer = FrameLayout(context)
            emojiRootContainer.layoutParams = LayoutParams(resources.getDimension(R.dimen.msg_reaction_emoji_root_container_width).toInt(), LayoutParams.WRAP_CONTENT)

            val emojiCircle = FrameLayout(context)
            val emojiCircleLayoutParams = LayoutParams((resources.getDimension(R.dimen.msg_reaction_emoji_circle_size).toInt()), (resources.getDimension(R.dimen.msg_reaction_emoji_circle_size).toInt()))

            emojiCircleLayoutParams.setMargins(resources.getDimension(R.dimen.msg_reaction_padding).toInt(),
                    resources.getDimension(R.dimen.msg_reaction_padding).toInt(),
                    resources.getDimension(R.dimen.msg_reaction_padding).toInt(),
                    resources.getDimension(R.dimen.msg_reaction_padding).toInt())
            emojiCircle.layoutParams = emojiCircleLayoutParams
            emojiCircle.setBackgroundResource(R.drawable.app_reaction_emoji_background)

            val emojiLabel = EmojiAppCompatTextView(context)

            emojiLabel.layoutParams = LayoutParams(resources.getDimension(R.dimen.msg_reaction_reaction_size).toInt(), resources.getDimension(R.dimen.msg_reaction_reaction_size).toInt(), Gravity.CENTER)
            emojiLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.msg_reaction_emoji_circle_text_size))
            emojiLabel.gravity = Gravity.CENTER

            // A null unicode leaves the label without text.
            reactionModel.unicode?.apply {
                emojiLabel.text = this
            }

            emojiCircle.addView(emojiLabel)

            val countCircle = FrameLayout(context)
            countCircle.layoutParams = FrameLayout.LayoutParams((resources.getDimension(R.dimen.msg_reaction_emoji_count_circle_size).toInt()), (resources.getDimension(R.dimen.msg_reaction_emoji_count_circle_size).toInt()), Gravity.BOTTOM or Gravity.END)
            countCircle.minimumWidth = resources.getDimension(R.dimen.msg_reaction_emoji_count_circle_size).toInt()
            countCircle.setBackgroundResource(R.drawable.app_reaction_count_selector)

            val textCountView = TextView(context)

            textCountView.id = TEXT_COUNT_VIEW_ID
            val textCountViewLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            textCountViewLayoutParams.gravity = Gravity.CENTER
            textCountView.layoutParams = textCountViewLayoutParams
            textCountView.setPadding(resources.getDimension(R.dimen.msg_reaction_count_start_padding).toInt(), 0, resources.getDimension(R.dimen.msg_reaction_count_end_padding).toInt(), 0)


            if (reactionModel.isSelected) {
                textCountView.setTextColor(ContextCompat.getColor(context, R.color.colorOrangeBkg))
            } else {
                textCountView.setTextColor(ContextCompat.getColor(context, R.color.colorEmojiNumberColor))
            }

            textCountView.isSelected = reactionModel.isSelected

            textCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.msg_reaction_emoji_count_circle_text_size))

            // Matches the update path: counts above zero show as the number plus a space, and
            // otherwise the text stays unset.
            reactionModel.reactUserCount.takeIf { it > 0 }?.let {
                textCountView.text = String.format(Locale.ENGLISH, "%d ", it)
            }

            countCircle.addView(textCountView)

            emojiRootContainer.addView(emojiCircle)
            emojiRootContainer.addView(countCircle)

            // Nothing is emitted if the subscriber was already disposed.
            if (!it.isDisposed) {
                it.onSuccess(emojiRootContainer)
            }
        }
    }
}

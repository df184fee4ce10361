/*
 * Identity check and content check used when diffing two lists.
 */
package com.alreto.aimprosoftchat.utils.diff;

interface BaseDiffCallBackHelper<T> {
    boolean areItemsTheSame(T oldItem, T newItem);

    boolean areContentsTheSame(T oldItem, T newItem);

}

/*
 * Marker type that requires UI models to be Parcelable and adds no members of its own.
 */
package com.alreto.aimprosoftchat.mvp.models

import android.os.Parcelable

interface IUIModel : Parcelable

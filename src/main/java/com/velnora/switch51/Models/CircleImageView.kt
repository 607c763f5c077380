package com.velnora.switch51.Models

import android.content.Context
import android.util.AttributeSet

/** A round ImageView. */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : de.hdodenhof.circleimageview.CircleImageView(context, attrs, defStyle)

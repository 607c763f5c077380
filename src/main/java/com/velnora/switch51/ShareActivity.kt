/*
 * Displays a shareable QR image that Glide loads from the configured image domain, with a back
 * button that returns to the previous screen.
 */
package com.velnora.switch51

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.databinding.ActivityShareBinding

class ShareActivity : AppCompatActivity() {
    private lateinit var binding: ActivityShareBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        val imgDomain = Config.img_Domain
        // The path is appended directly, so Config.img_Domain must already end with a separator.
        val imageUrl = "${imgDomain}Imgs/share_qr.png"


        // The placeholder shows until the image loads, and a bitmap transform rounds its corners
        // by 30 pixels.
        Glide.with(binding.imgQR).load(imageUrl)
            .placeholder(R.drawable.default_img)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(30)
                )
            )
            .into(binding.imgQR)

    }
}

/*
 * Shows one remote image, Config.img_Domain plus "Imgs/custom.jpg", in imgQR with a placeholder
 * and rounded corners, and a back button that calls onBackPressed.
 */
package com.velnora.switch51

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velnora.switch51.Utils.Config
import com.velnora.switch51.databinding.ActivityCustomBinding

class CustomActivity : AppCompatActivity() {
    private lateinit var binding : ActivityCustomBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressed() }
        val ImgPath = Config.img_Domain + "Imgs/custom.jpg"
        val qrImg =  binding.imgQR
        // Passing the view to Glide.with ties the request to the lifecycle of that view's host, so
        // it stops when the screen goes away.
        Glide.with(binding.imgQR)
            .load(ImgPath)
            .placeholder(R.drawable.default_img)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .into(qrImg)

    }
}

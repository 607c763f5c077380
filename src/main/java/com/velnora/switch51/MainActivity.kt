/*
 * Sets up the main screen: inflates its layout through view binding, registers itself with
 * DataHelper, and connects navView to the navigation host's controller so that picking an item
 * switches destinations.
 */
package com.velnora.switch51

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.velnora.switch51.Utils.DataHelper
import com.velnora.switch51.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Config.gotoActive starts ActiveActivity for a result from here.
        DataHelper.activity = this

        // Looked up after setContentView, because the host fragment lives in that layout. The cast
        // fails if that container holds another fragment type.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        NavigationUI.setupWithNavController(binding.navView, navHost.navController)
    }
}

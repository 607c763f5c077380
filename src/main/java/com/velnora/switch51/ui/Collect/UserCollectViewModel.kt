/*
 * Keeps a mutable shared tag string in the companion object.
 */
package com.velnora.switch51.ui.Collect

import androidx.lifecycle.ViewModel

class UserCollectViewModel : ViewModel() {

    companion object{
        var tag = "0"
    }
}

package com.lorrania.foundation.ui.userguides

import androidx.recyclerview.widget.LinearLayoutManager

class GuideLayoutManager : LinearLayoutManager {

    constructor() : super(null)

    /**
     * q() always returns false for this layout manager.
     */
    override fun q(): Boolean {
        return false
    }
}

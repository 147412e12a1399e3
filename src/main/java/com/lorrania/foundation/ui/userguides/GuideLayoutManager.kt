package com.lorrania.foundation.ui.userguides

import androidx.recyclerview.widget.LinearLayoutManager

class GuideLayoutManager : LinearLayoutManager {

    constructor() : super(null)

    /**
     * canScrollVertically() always returns false for this layout manager.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}

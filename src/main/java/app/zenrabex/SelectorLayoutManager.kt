package app.zenrabex

import androidx.recyclerview.widget.RecyclerView

/** The decoration of the one-company and fixed-line selector lists: their rows draw their own separators. */
class SelectorLayoutManager : RecyclerView.ItemDecoration()

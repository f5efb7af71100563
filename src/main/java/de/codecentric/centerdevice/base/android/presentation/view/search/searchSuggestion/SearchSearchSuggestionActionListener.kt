/*
 * Joins the delete and click callbacks into one listener type for suggestion rows.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.searchSuggestion

interface SearchSearchSuggestionActionListener :
    OnDeleteSearchSuggestionListener, OnSearchSuggestionClickListener

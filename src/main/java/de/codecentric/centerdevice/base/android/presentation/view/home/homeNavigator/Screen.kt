package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator

/**
 * Sections with two tabs expand to both tab screens. Any other screen gives a one-item list.
 */
fun Screen.asList(): List<Screen> {
    if (this is Screen.Documents) {
        return listOf(Screen.Documents.AllDocuments, Screen.Documents.MyDocuments)
    }
    if (this is Screen.CollectionAndFavorites) {
        return listOf(Screen.CollectionAndFavorites.Root, Screen.CollectionAndFavorites.Favorites)
    }
    if (this is Screen.ToDos) {
        return listOf(Screen.ToDos.Started, Screen.ToDos.Completed)
    }
    if (this is Screen.MyRequests) {
        return listOf(Screen.MyRequests.Started, Screen.MyRequests.Completed)
    }
    return listOf(this)
}

fun Screen.isContainer(): Boolean {
    return this is Screen.Container
}

/**
 * True for every CollectionAndFavorites screen, both Root and Favorites.
 */
fun Screen.isInRoot(): Boolean {
    return this is Screen.CollectionAndFavorites
}

// Stand-in for material-dialogs (com.afollestad.materialdialogs 0.9.x, built on the unserved support library): the dialog's buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}

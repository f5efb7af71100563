/*
 * Signs a signature form field when its editor opens. A dialog collects a keystore file path,
 * password and alias; once it is dismissed without a cancel, signDocument loads the keystore,
 * builds signing information and calls the notes view's signAndSaveAs with the field.
 */
package com.solvalio.notes.views.annotcomps.editors;

import android.app.Activity;
import android.content.DialogInterface;

import com.solvalio.android.security.KeyStoreLoader;
import com.solvalio.android.pdf.SigningInformation;
import com.solvalio.android.pdf.annotations.impl.FieldAnnot;
import com.solvalio.android.pdf.annotations.impl.SignatureAnnot;
import com.solvalio.android.pdf.form.SignatureField;
import com.solvalio.notes.QPDFNotesView;
import com.solvalio.notes.dialogs.signature.SignatureDialog;
import com.solvalio.viewer.search.IconLoader;
import com.solvalio.viewer.views.PDFPageView;

import java.io.File;
import java.security.KeyStore;

public class SignatureEditor extends BaseEditor {

    /*
     * Create the signature annotation editor
     */
    public SignatureEditor(FieldAnnot annot, PDFPageView pageView) {
        super(annot, pageView);
    }

    private void signDocument(String path, String password, String alias) {
        try {
            // The same password opens the keystore and is passed to SigningInformation, together
            // with the alias that names the entry to sign with.
            KeyStore keyStore = KeyStoreLoader.loadKeyStore(new File(path), new String(password));
            SigningInformation signingInfo = new SigningInformation(keyStore, alias, password);
            SignatureField field = (SignatureField)((SignatureAnnot)m_Annot).getField();
            ((QPDFNotesView)m_PageView.getViewer()).signAndSaveAs(field, signingInfo);
        } catch (Exception ex) {
            // Any exception from loading the keystore, the casts or the signing call is shown to
            // the user instead of propagating.
            IconLoader.showError((Activity)getContext(), ex);
        }
    }

    @Override
    protected void showEditor() {
        try {
            final SignatureDialog dialog = new SignatureDialog(getContext());
            // Signing is attempted on every dismissal that is not a cancel, using whatever the
            // three text fields hold at that moment.
            final boolean[] cancelled = new boolean[1];
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    cancelled[0] = true;
                }});
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // A cancel also dismisses the dialog, so this check keeps a cancelled dialog
                    // from signing.
                    if (cancelled[0]) {
                        return;
                    }
                    signDocument(dialog.getEtPath().getText().toString(),
                            dialog.getEtPassword().getText().toString(), dialog.getEtAlias().getText().toString());
                }});
            dialog.show();
        } catch (Exception ex) {
            IconLoader.showError((Activity)getContext(), ex);
        }
    }
}

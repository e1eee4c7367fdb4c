/*
 * Watches the PIN field of the money transfer screen. Once the text reaches four characters it is
 * checked against the mpin in the saved profile: a match hides the soft keyboard, and a mismatch
 * shows an "Invalid Pin" toast.
 */
package com.cloud.fastpe;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public final class PinTextWatcher implements TextWatcher {

    public final MoneyTransferResponseHandler holder;

    public PinTextWatcher(MoneyTransferResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an exact length of 4 triggers the check; typing a fifth character or deleting back
        // to three does nothing.
        if(s.length() == 4){
            try{
                // Any exception from reading the saved profile or the field is swallowed, and
                // nothing is shown.
                String mpin = holder.activity.profileViewModel.getSaved().mpin;
                // The field's current text is compared, which at this point holds the same four
                // characters as s.
                String string = holder.activity.pinInput.getText().toString();
                if (string.equals(mpin)) {
                    InputMethodManager imm = (InputMethodManager) holder.activity.pinInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(holder.activity.pinInput.getWindowToken(), 0);
                }
                else{
                    Toast.makeText(holder.activity.context, "Invalid Pin", Toast.LENGTH_SHORT).show();
                }
            }catch(Exception ignored){}
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

}

/*
 * Checks whether the device has a usable network and, when it has none, shows a dialog that either
 * opens the wireless settings or closes the calling activity. The two static methods share no
 * state and act only on the activity passed in, which must be an Activity because the dialog may
 * finish it.
 */
package com.priretra.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.Log;

public class ControlloConnessione {
	
	/**
	 * Ritorna vero se c'è connessione
	 */
	public static boolean controllaConnessione(final Activity activity){
		
        ConnectivityManager conMgr = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and reports itself both available and
        // connected. The null check comes first, so the two later calls never run when there is no
        // active network.
        if (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected()){
        	return true;
        }else{
        	return false;
        }
	}
	
	/**
	 * Lancia notifica che invita l'utente ad attivare la connessione 
	 */
	public static void lanciaNotifica(final Activity activity){
		Log.e("NetworkInfo","Connessione non disponibile. Lancio l'avviso...");
        // Listener pulsanti finestra di dialogo.
        DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
        	@Override
    		public void onClick(DialogInterface dialog, int which) {
            	Intent intent;
            	// Positive opens the system wireless settings on top of this activity. Negative
            	// closes the dialog and then finishes the activity, so declining leaves the
            	// screen.
            	switch(which) {
        		case Dialog.BUTTON_POSITIVE:
        		    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        		    activity.startActivity(intent);
                    break;
            	case Dialog.BUTTON_NEGATIVE:
            		dialog.dismiss();	            		
            		activity.finish();
            		break;
            	}
            }
        };

        // Costruisco il messaggio di avviso.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("اتصال غير متوفرة.\nفتح إعدادات الشبكة؟");
        builder.setPositiveButton("واحد", dialogListener);
        builder.setNegativeButton("ليس", dialogListener);
        builder.setTitle("إعدادات");
        // Disattivo il bottone "indietro".
        builder.setCancelable(false);
        builder.show();
	}
}

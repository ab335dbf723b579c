/*
 * Tracks whether the screen is usable by listening for system broadcasts, then pushes each change
 * to the bridge of every session the dispatcher returns and to an optional listener. setContext
 * must run before start, because registering the receiver uses the stored application context.
 * start registers the receiver, marks the monitor started and pushes the current visibility once.
 * Broadcasts funnel into updateInactive, which acts only on a real change and only while started;
 * stop unregisters, drops the listener and resets the state to active without notifying anyone.
 */
package app.web.config;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import java.util.Collection;

import app.web.event.WebViewBridge;
import app.anim.AdSession;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

/**
 * Monitors screen active/inactive state using broadcast receivers and notifies registered observers.
 */
public class ScreenStateMonitor {

    @SuppressLint("StaticFieldLeak") // Holds application-level context only.
    private static ScreenStateMonitor instance = new ScreenStateMonitor();

    private BroadcastReceiver screenReceiver;
    /**
     * Defaults to false, so isActive reports true until a broadcast says otherwise.
     */
    private boolean inactive;
    private ScreenStateListener listener;
    private Context appContext;
    private boolean started;

    private ScreenStateMonitor() {
    }

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    /**
     * Example: with inactive false, a call with true flips the flag and, if started, sends
     * visible=false to every bridge; a second call with true changes nothing and notifies no one.
     * The listener receives the value returned by a dispatcher call, not this parameter.
     */
    final void updateInactive(boolean inactive){
        if (this.inactive != inactive) {
            this.inactive = inactive;
            if (started) {
                notifyObservers();
                if (listener != null) {
                    listener.onStateChanged((Boolean) InvokeDispatcher.obfuscate(226, this, null));
                }
            }
        }
    }

    /**
     * The null checks make a repeated stop, or a stop before start, do nothing; nulling the field
     * keeps a later stop from unregistering twice.
     */
    private void unregisterReceiver() {
        if (appContext != null && screenReceiver != null) {
            appContext.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }


    private void notifyObservers() {
        // Bridges take visibility, which is the inverse of the inactive flag.
        boolean isVisible=!inactive;
        // Tell each registered session's bridge whether the screen is usable.
        for (AdSession s : (Collection<AdSession>) InvokeDispatcher.obfuscate(228,
                InvokeDispatcher.obfuscate(227, null, null), null)) {
            ((WebViewBridge) InvokeDispatcher.obfuscate(229, s, null)).dispatchVisibility(isVisible);
        }
    }

    private void registerReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if (StringDecryptor.decryptString("d90aef61632628074404cc0d678647c8117298a1094dcc879d29f90158b5eee9478cf4f2f41952dc5a23464c4a0d78ab").equals(intent.getAction())) {
                    updateInactive( true);
                } else if (StringDecryptor.decryptString("d90aef61632628074404cc0d678647c874f8172785227aee8640b721ed6e6f9e6d71cc83fcbce7e732ceac29f57df188").equals(intent.getAction())) {
                    updateInactive( false);
                } else if (StringDecryptor.decryptString("d90aef61632628074404cc0d678647c8144ce37cd5983a2c11335c11228a523e").equals(intent.getAction())) {
                    // The third action marks the screen active only when the keyguard is not in
                    // restricted input mode; otherwise the state is left as it was.
                    KeyguardManager km = (KeyguardManager) context.getSystemService(StringDecryptor.decryptString("33a0b2633cb8d02c2fd02cadca1a43ee"));
                    if (km != null && !km.inKeyguardRestrictedInputMode()) {
                        updateInactive(false);
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptor.decryptString("d90aef61632628074404cc0d678647c8117298a1094dcc879d29f90158b5eee9478cf4f2f41952dc5a23464c4a0d78ab"));
        filter.addAction(StringDecryptor.decryptString("d90aef61632628074404cc0d678647c8144ce37cd5983a2c11335c11228a523e"));
        filter.addAction(StringDecryptor.decryptString("d90aef61632628074404cc0d678647c874f8172785227aee8640b721ed6e6f9e6d71cc83fcbce7e732ceac29f57df188"));
        // Throws NullPointerException if setContext was never called.
        appContext.registerReceiver(screenReceiver, filter);
    }


    public void setContext(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public void start(){
        registerReceiver();
        started=true;
        notifyObservers();
    }

    public void stop(){
        unregisterReceiver();
        started=false;
        // The reset is silent, so bridges keep the last visibility they were sent until start runs
        // again.
        inactive=false;
        listener=null;

    }

    public boolean isActive() {
        return !inactive;
    }

}

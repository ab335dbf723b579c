/*
 * Most of these guards ask InvokeDispatcher about an AdSession or global state and throw
 * IllegalStateException. The four argument checks throw IllegalArgumentException with the caller's
 * message or a fixed one. Each returns quietly when its condition holds, and only checkFindView
 * makes a further call once its check passes.
 */
package app.metrics;

import android.text.TextUtils;

import app.anim.AdSession;
import app.anim.Mode;
import app.web.event.WebViewBridge;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

/**
 * Argument and state checks that throw when a condition does not hold.
 */
public class PolicyChecks {
    public static void requireEnabled() {
        // Fails when the argument-free dispatcher query 273 returns false.
        if (!(boolean) InvokeDispatcher.obfuscate(273, null, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("975ee350e413de3152c24341166ae8acad029ca7052261e9a38c87d4c12e6ce0bb1e90982c1c9ae269b343cbaf5c0c45"));
        }
    }

    public static void checkNotNull(Object object, String message) {
        // Only null fails; an empty string or zero passes.
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkMaxLength(String string, int length, String message) {
        // The comparison is strict, so a limit of 10 accepts 10 characters and rejects 11; a null
        // string throws NullPointerException instead.
        if(string.length() > length) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotEmpty(String string, String message) {
        // TextUtils.isEmpty treats both null and "" as empty, while whitespace-only text passes.
        if(TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkMode(Mode mode) {
        // equals is called on mode, so a null mode throws NullPointerException.
        if(mode.equals(Mode.INVALID)) {
            throw new IllegalArgumentException(StringDecryptor.decryptString("8e802fdb5eedf6fa5d08812413951236dbbddf25a04c48f2214c753bbd3adb82"));
        }
    }

    public static void checkNotActive(AdSession adSession) {
        // Rejects when query 274 on the session returns true; checkActive tests activity through a
        // different query, 281.
        if ((boolean) InvokeDispatcher.obfuscate(274, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("5de86793594916d3553f44ecf6f63855348b06feca7e8e7766cce4f39baab525"));
        }
    }

    /**
     * Private, and reached only through checkFindView.
     */
    private static void checkActive(AdSession adSession) {
        if (!(boolean) InvokeDispatcher.obfuscate(281, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("3b7bcd7fb563f17d3b3b5e66ccc2441bf111249f15ad598287bed2bb4383bfc2"));
        }
    }

    public static void checkFindView(AdSession adSession) {
        // The active check must pass first, so call 276 only runs for an active session; its
        // result is discarded.
        checkActive(adSession);
        InvokeDispatcher.obfuscate(276, null, new Object[]{adSession});
    }

    public static void checkNoChildBridge(AdSession adSession) {
        // Fails when the bridge from query 277 already has a child; a null bridge throws
        // NullPointerException.
        WebViewBridge webViewBridge = (WebViewBridge) InvokeDispatcher.obfuscate(277, adSession, null);
        if (webViewBridge.getChildBridge() != null) {
            throw new IllegalStateException(StringDecryptor.decryptString("6317185d0b5e917689e960f50be0812b32f2999d76a56768c20869d10516caa4059d260f53a5762593772855ca8e44fd"));
        }
    }

    public static void checkCanClearOthers(AdSession adSession) {
        // Fails when query 279 on the session returns false.
        if (!(boolean) InvokeDispatcher.obfuscate(279, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("cc4db9ab83981cff4b3ab1a6c44fa50d51f987745256dbcf6a080a0bf4e100f92a51baae27c1acd770099c95b40cb0f425127edff8b6163b9f4f3c791c7ed8ce"));
        }
    }

    public static void checkNotStarted(AdSession adSession) {
        // Fails when query 275 on the session returns true.
        if ((boolean) InvokeDispatcher.obfuscate(275, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("e048773cfeb54dbec946bfbcbef5ef97bb5b82796142773a857ae24ffe6224ca"));
        }
    }

    public static void checkTrackerAvailable(AdSession adSession) {
        // Fails when query 280 on the session returns false.
        if (!(boolean) InvokeDispatcher.obfuscate(280, adSession, null)) {
            throw new IllegalStateException(StringDecryptor.decryptString("ae77c3870d038e7238e8b9c556dce974b2b7c9402ce0b3d4706a3e148ccb4b094858f1aaf181e2bc80a3597d48c5a8eb4c84d4a16b3cb5d666ff30ec3251d047"));
        }
    }

    public static void checkNoParentBridge(AdSession adSession) {
        // Mirrors checkNoChildBridge, using query 278 and the parent bridge.
        WebViewBridge webViewBridge = (WebViewBridge) InvokeDispatcher.obfuscate(278, adSession, null);
        if (webViewBridge.getParentBridge() != null) {
            throw new IllegalStateException(StringDecryptor.decryptString("9a636879b9ae96d6346b369e67578be80b09670b4b41c7d4d202f5564b32e44a6b595dbcf1da8c141581a3b583bbe0fd"));
        }
    }

}

/*
 * Single shared gate that checks an app id string against a pattern and compares its leading
 * number with that of a fixed tag. On the first call with matching numbers it sets a flag and runs
 * a fixed sequence of dispatcher calls with the context.
 */
package app.web.bridge;

import android.content.Context;

import runtime.strings.StringDecryptor;
import runtime.invoke.InvokeDispatcher;

public class VersionGate {
	/**
	 * Created eagerly, and the private constructor keeps this the only instance.
	 */
	private static VersionGate instance = new VersionGate();

	private boolean initialized;

	private boolean registered;
	private boolean sdkReady;
	private boolean pending;
	private boolean loaded;

	private VersionGate() {
	}

	public static VersionGate getInstance() {
		return instance;
	}

	/**
	 * String.matches must match the whole id. On a mismatch it throws IllegalArgumentException
	 * with the id appended to the message.
	 */
	private void validateAppId(String appId) {
		InvokeDispatcher.obfuscate(211, null, new Object[] {appId, StringDecryptor.decryptString("6c4309e37eb1cf63a3784b982e37ed51c8ae6825f8154a8c4762049b1fc2722d")});
		if (!appId.matches(StringDecryptor.decryptString("eadbfde38d5bb19962d19c84fadcb6877c04d3fa6b8f39df613c2365c00ff17a")))
			throw new IllegalArgumentException(StringDecryptor.decryptString("0e963766286466234d1a7af10527968cdef7d81049666dcaf388f0d5ff92045f") + appId);
	}

	private void validateAndInit(String appId, Context context) {
		validateAppId(appId);
		InvokeDispatcher.obfuscate(210, null, new Object[] {context, StringDecryptor.decryptString("6a880be907582a716a5213d4ccc73e17dc2806db6d142d7ef57864b4406795d9aaa4459ad4489b5025a042f584627aa2")});
	}

	String getTag() {
		return StringDecryptor.decryptString("308c72887b4c650e9494286f7b896b8a");
	}

	void setInitialized(boolean value) {
		this.initialized = value;
	}

	boolean matchesTag(String tag) {
		// Only the part before the first separator is compared. The fixed tag is therefore also
		// run through the app id validation.
		return parseMajorVersion(getTag()) == parseMajorVersion(tag);
	}

	/**
	 * Validation failures throw before any state changes. A matching major version returns true on
	 * every call, but the four calls run only the first time. The flag is set before those calls,
	 * so they are not repeated even if one of them throws.
	 */
	public boolean initialize(String appId, Context context) {
		validateAndInit(appId, context);
		if (matchesTag(appId)) {
			if (!isInitialized()) {
				setInitialized(true);
				InvokeDispatcher.obfuscate(213, InvokeDispatcher.obfuscate(212, null, null), new Object[] {context});
				InvokeDispatcher.obfuscate(215, InvokeDispatcher.obfuscate(214, null, null), new Object[] {context});
				InvokeDispatcher.obfuscate(216, null, new Object[] {context});
				InvokeDispatcher.obfuscate(218, InvokeDispatcher.obfuscate(217, null, null), new Object[] {context});
			}
			return true;
		}
		return false;
	}

	int parseMajorVersion(String versionStr) {
		validateAppId(versionStr);
		// The limit of 2 splits only at the first separator, and String.split treats the separator
		// as a regular expression. parseInt throws NumberFormatException if the leading part is
		// not a decimal integer.
		String[] parts = versionStr.split(StringDecryptor.decryptString("26cfa79c956b4b9cdec4586b3e6e5a7e"), 2);
		return Integer.parseInt(parts[0]);
	}

	public boolean isInitialized() {
		return initialized;
	}

}

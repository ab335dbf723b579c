/*
 * An unchanging pair of strings. The private constructor forces callers through create, which
 * passes both the name and the value to dispatcher checks before building the pair.
 */
package app.anim;

import runtime.invoke.InvokeDispatcher;
import runtime.strings.StringDecryptor;

public class NameValuePair {

    private final String name;
    private final String value;

    private NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static NameValuePair create(String name, String value) {
        InvokeDispatcher.obfuscate(181, null,
                new Object[]{name, StringDecryptor.decryptString("f93b7c315ba2cc9a42764156424d71bc67a50ebab39b64bbf94d4d56e2d5614c")});
        InvokeDispatcher.obfuscate(182, null,
                new Object[]{value, StringDecryptor.decryptString("6ba9d5707de6e79d3f8a09bd2ccca74bf8bddf41c2bbca8c4db7273ca8963a8c")});
        return new NameValuePair(name, value);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

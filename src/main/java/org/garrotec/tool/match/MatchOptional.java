package org.garrotec.tool.match;

/**
 * A search result together with how its name matched the key.
 */
public class MatchOptional<T> {

    private KeyName keyName;
    private T result;

    public MatchOptional(KeyName keyName, T result) {
        this.keyName = keyName;
        this.result = result;
    }

    public KeyName getKeyName() {
        return keyName;
    }

    public T getResult() {
        return result;
    }
}

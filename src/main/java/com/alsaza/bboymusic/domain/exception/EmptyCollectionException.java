/*
 * Checked exception whose message is always "Collection is empty".
 */
package com.alsaza.bboymusic.domain.exception;

public class EmptyCollectionException extends Exception {
    public EmptyCollectionException() {
        super("Collection is empty");
    }
}

/*
 * Serializable event with no fields; only its type carries meaning.
 */
package com.drabetro.client.event;

import java.io.Serializable;

public class DraftEvent implements Serializable {
}

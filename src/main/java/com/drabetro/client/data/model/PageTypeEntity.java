/*
 * Serializable, so the single int can be put into an extra and read back from it.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

/**
 * Carries the page type that CommonActivity opens, in the "pageType" extra.
 */
public class PageTypeEntity implements Serializable {

    public int pageType;
}

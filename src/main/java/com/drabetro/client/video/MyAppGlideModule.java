/*
 * Registers an app-level Glide module with default configuration.
 */
package com.drabetro.client.video;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
}

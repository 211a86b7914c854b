package com.prinolia.mainstastory.nativeflow.models;

/**
 * The app's settings object, kept by PreferenceData as Gson JSON under the key "GeneralSettings".
 */
public class GeneralSettings {
}

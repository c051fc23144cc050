package provider

import android.content.Context

/** Gives the application context. */
class ContextProvider(val context: Context)

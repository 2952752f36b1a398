// Stands in for the ads SDK's bundled Volley VolleyError: a failed network request.
package com.google.android.gms.internal.ads;

public class zzalt extends Exception {
}

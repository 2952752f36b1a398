// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package com.google.android.gms.internal.ads;

import app.component.InstanceProvider;

public final class zzdwa implements InstanceProvider {
    public zzdwa(Object... args) {}

    public Object get() { return null; }
}

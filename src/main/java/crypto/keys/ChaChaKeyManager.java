/*
 * Gathers unrelated helpers in one class that implements four interfaces. Static methods test bit
 * flags, build dynamic proxies and pin a layout widget to its container's edges in a constraint
 * solver. Instance methods serialize ChaCha20-Poly1305 key parameters with a prefix type chosen by
 * variant, read a value from a shared flag provider and report no features.
 */
package crypto.keys;

import android.view.View;

import common.FlagProvider;
import common.FlagValues;

import webview.ProviderFactory;

import app.analytics.FlagContext;
import app.analytics.KeyParameters;
import analytics.ValueSupplier;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import com.google.crypto.tink.proto.OutputPrefixType;

import solver.EquationSystem;

import layout.Anchor;
import layout.Widget;
import layout.WidgetContainer;

import component.Action;
import component.ByteValue;
import component.ChaChaKeyFormat;
import component.ChaChaParams;
import component.ChaChaSerialization;
import component.ChaChaVariant;
import component.KeyEncoder;
import component.KeyDataBuilder;
import component.KeyDataMessage;
import component.ParametersForm;
import component.SerializedParameters;

public final class ChaChaKeyManager implements ProviderFactory, ValueSupplier, Action, KeyEncoder {
    /**
     * There are three distinct instances, but the class has no instance fields, so they all behave
     * the same.
     */
    public static final ChaChaKeyManager INSTANCE = new ChaChaKeyManager();
    public static final String[] EMPTY_STRINGS = new String[0];
    public static boolean[] flags = new boolean[3];
    public static final ChaChaKeyManager instanceTwo = new ChaChaKeyManager();
    public static final ChaChaKeyManager instanceThree = new ChaChaKeyManager();

    /**
     * True only when every bit of flag is set: value 6 with flag 4 gives 6 & 4 = 4, true, while
     * flag 5 gives 4, false; flag 0 always yields true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    /**
     * A null handler yields null. Otherwise the proxy implements only cls, is defined through this
     * class's loader and forwards every call to the handler.
     */
    public static Object createProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(ChaChaKeyManager.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    // Pins a widget that matches its parent on an axis to the parent's edges, keeping its minimum size.
    public static void resolveConstraints(WidgetContainer container, EquationSystem system, Widget widget) {
        // Both axes start at -1 and change to 2 only when their branch pins the widget, so a
        // skipped axis keeps -1.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (container.dimensionBehaviors[0] != 2 && widget.dimensionBehaviors[0] == 4) {
            int leftMargin = widget.left.margin;
            // Example: container width 300 with margins 10 and 20 pins left at 10 and right at
            // 280, width 270; with minWidth 300 the width becomes 300 while the right anchor stays
            // at 280.
            int rightEdge = container.getWidth() - widget.right.margin;
            Anchor leftAnchor = widget.left;
            leftAnchor.solverVariable = system.createObjectVariable(leftAnchor);
            Anchor rightAnchor = widget.right;
            rightAnchor.solverVariable = system.createObjectVariable(rightAnchor);
            system.addEquality(widget.left.solverVariable, leftMargin);
            system.addEquality(widget.right.solverVariable, rightEdge);
            widget.horizontalResolution = 2;
            widget.x = leftMargin;
            int width = rightEdge - leftMargin;
            widget.width = width;
            int minWidth = widget.minWidth;
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        if (container.dimensionBehaviors[1] != 2 && widget.dimensionBehaviors[1] == 4) {
            int topMargin = widget.top.margin;
            // Mirrors the horizontal case: container height 500 with margins 0 and 50 pins top at
            // 0 and bottom at 450, giving height 450.
            int bottomEdge = container.getHeight() - widget.bottom.margin;
            Anchor topAnchor = widget.top;
            topAnchor.solverVariable = system.createObjectVariable(topAnchor);
            Anchor bottomAnchor = widget.bottom;
            bottomAnchor.solverVariable = system.createObjectVariable(bottomAnchor);
            system.addEquality(widget.top.solverVariable, topMargin);
            system.addEquality(widget.bottom.solverVariable, bottomEdge);
            // The baseline is pinned as well when the widget has a baseline or its visibility is
            // GONE.
            if (widget.baselineDistance > 0 || widget.visibility == View.GONE) {
                Anchor baselineAnchor = widget.baseline;
                baselineAnchor.solverVariable = system.createObjectVariable(baselineAnchor);
                // The baseline is pinned at the top margin plus the baseline distance: margin 8
                // and distance 12 put it at 20.
                system.addEquality(widget.baseline.solverVariable, widget.baselineDistance + topMargin);
            }
            widget.verticalResolution = 2;
            widget.y = topMargin;
            int height = bottomEdge - topMargin;
            widget.height = height;
            int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    @Override
    public Object getTemplate() {
        FlagContext source = FlagContext.current;
        // Returns what the flag provider's shared supplier yields, through value(); a supplier
        // result of another type throws ClassCastException.
        return ((FlagValues) FlagProvider.instance.supplier.get()).value();
    }

    @Override
    public ParametersForm serializeKey(KeyParameters keyParams) throws GeneralSecurityException {
        ChaChaParams params = (ChaChaParams) keyParams;
        ByteValue typeUrl = ChaChaSerialization.typeUrl;
        KeyDataBuilder builder = KeyDataMessage.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        // The key data carries the fixed type URL and the serialized default key format message.
        builder.setValue(ChaChaKeyFormat.getDefaultInstance().toByteString());
        // Each known variant sets the prefix type explicitly; any other variant throws, so the
        // initial 1 is never used unchanged for it.
        int prefixType = OutputPrefixType.TINK_VALUE;
        ChaChaVariant variant = params.variant;
        // The mapping is TINK to TINK, CRUNCHY to CRUNCHY and NO_PREFIX to RAW. A null variant
        // fails all three checks and then throws NullPointerException when its name is read.
        if (ChaChaVariant.TINK.equals(variant)) {
            prefixType = OutputPrefixType.TINK_VALUE;
        } else if (ChaChaVariant.CRUNCHY.equals(variant)) {
            prefixType = OutputPrefixType.CRUNCHY_VALUE;
        } else if (ChaChaVariant.NO_PREFIX.equals(variant)) {
            prefixType = OutputPrefixType.RAW_VALUE;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
        }
        builder.setOutputPrefixValue(prefixType);
        return new SerializedParameters(builder.build());
    }

    /**
     * There is nothing to reset, so calling it has no effect.
     */
    @Override
    public void reset() {
    }

    @Override
    public String[] getFeatures() {
        // Returns the shared empty array, so no array is allocated per call.
        return EMPTY_STRINGS;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }
}

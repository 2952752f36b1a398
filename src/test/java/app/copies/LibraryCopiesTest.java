/*
 * Robolectric tests for four small helpers: converting an analytics record to its parcel form and
 * back, reading a field offset from a flat binary table, passing a result through a receiver
 * written to and read from a Parcel, and creating a view model from its registered initializer.
 * The tests share no state.
 */
package app.copies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics.EventParams;
import app.analytics.EventParcel;
import app.analytics.EventRecord;
import app.buffer.FlatTable;
import app.compat.ResultReceiver;
import viewmodel.InitializerViewModelFactory;
import viewmodel.ViewModelInitializer;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    /**
     * Empty view model, the only class the factory test registers an initializer for.
     */
    public static class SampleViewModel extends ViewModel {
    }

    @Test
    public void eventRecordConvertsBothWays() {
        Bundle params = new Bundle();
        params.putString("item", "a");
        EventParcel parcel = new EventRecord("open", "app", params, 42L).toEvent();
        EventRecord back = EventRecord.fromEvent(parcel);
        assertEquals("open", back.name);
        assertEquals("app", back.origin);
        assertEquals(42L, back.timestamp);
        assertEquals("a", back.params.getString("item"));
        assertNotSame(params, back.params);
        // A parcel whose second constructor argument is null makes fromEvent throw instead of
        // returning a record.
        assertThrows(NullPointerException.class, () -> EventRecord.fromEvent(new EventParcel("open", null, "app", 1L)));
    }

    @Test
    public void flatTableReadsItsVtable() {
        // The vtable lies at position 0: its own length in bytes (6), then 8, then 12 as the first
        // field's offset. The int 8 at position 8 is the table's distance back to that vtable: 8 −
        // 8 = 0.
        ByteBuffer buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(0, (short) 6).putShort(2, (short) 8).putShort(4, (short) 12);
        buffer.putInt(8, 8);
        FlatTable table = new FlatTable();
        table.init(8, buffer);
        // Slot 4 gives the stored 12; slot 6, at the vtable's end, gives 0.
        assertEquals(12, table.getOffset(4));
        assertEquals(0, table.getOffset(6));
    }

    @Test
    public void resultReceiverDeliversAResultThroughItsParcelledBinder() throws Exception {
        Parcel empty = Parcel.obtain();
        // An array rather than a local int, so the anonymous receiver can write its result back to
        // the test.
        int[] received = new int[1];
        ResultReceiver receiver = new ResultReceiver(empty) {
            @Override
            public void onReceiveResult(int code, Bundle data) {
                received[0] = code + data.getInt("n");
            }
        };
        assertNull(receiver.receiver);
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        // Rewinds so that createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        Bundle data = new Bundle();
        data.putInt("n", 2);
        // The copy that is read back holds a binder whose send reaches the original's
        // onReceiveResult: 5 plus the bundle's 2 gives 7.
        ResultReceiver.CREATOR.createFromParcel(parcel).receiver.send(5, data);
        assertEquals(7, received[0]);
    }

    @Test
    public void initializerFactoryCreatesTheMatchingViewModel() {
        InitializerViewModelFactory factory = new InitializerViewModelFactory(
                new ViewModelInitializer<>(SampleViewModel.class, extras -> new SampleViewModel()));
        assertTrue(factory.create(SampleViewModel.class, CreationExtras.Empty.INSTANCE) instanceof SampleViewModel);
        // Asking for the superclass ViewModel matches no initializer and throws, so the subclass's
        // initializer is not used for its parent type.
        assertThrows(IllegalArgumentException.class, () -> factory.create(ViewModel.class, CreationExtras.Empty.INSTANCE));
    }
}

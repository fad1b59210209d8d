/*
 * Checks the help tab of MainActivity. Its rescue-number list stays empty until tab 2 is shown,
 * then loads seven entries a single time. Header rows hide their item part, and tapping a number
 * row starts a call intent.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;

import org.junit.Test;

import java.util.List;

public class HelpTest extends AppTestCase {

    @Test
    public void rescueNumbersLoadOnceWhenShownAndDial() {
        signIn();
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.rv_help_phone_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Nothing has loaded while another tab is shown.
        assertTrue(adapter.getData().isEmpty());

        tab(main, 2);
        waitFor(() -> row(list, "122") != null);
        assertEquals(7, adapter.getData().size());
        View header = row(list, "紧急救援");
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_help_title).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.ll_help_item).getVisibility());
        // Scrolls to the last of the seven entries so its rows exist as views before they are
        // looked up.
        list.scrollToPosition(6);
        idle();
        assertNotNull(row(list, "道路救援"));
        assertNotNull(row(list, "400-000-1234"));

        List<?> loaded = adapter.getData();
        tab(main, 0);
        tab(main, 2);
        // After switching away and back, half a second passes. The adapter must then still hold
        // the very same list object, so no reload replaced it.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertSame(loaded, adapter.getData());

        list.scrollToPosition(0);
        idle();
        assertTrue(row(list, "122").performClick());
        Intent call = nextStarted(main);
        // ACTION_CALL rather than ACTION_DIAL, with the number taken from the row's text.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:122", call.getDataString());
    }
}

/*
 * Drives the leave-the-park flow from a scanned code to payment. scan draws a real QR image for a
 * park number, hands its path to the scanner through a system property, and returns the intent the
 * scanner starts. The first test has the back end record one of two cars entering P0201, scans
 * that number, picks the parked car, submits, and checks that the overtime order reaches the
 * payment screen unchanged. The second test checks that an unknown park number reaches the error
 * screen with the scanned text.
 */
package com.lanlalix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanlalix.park.AppTestCase;
import com.lanlalix.park.R;
import com.lanlalix.park.bean.LeaveBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class LeaveTest extends AppTestCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the scanner with a QR code of this text before its camera; returns what it opened. */
    private Intent scan(String text) throws Exception {
        // The writer may return a larger matrix than asked, so the image below takes the matrix's
        // own width and height instead of assuming 240.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                // Set bits become black pixels and clear bits white, giving a dark-on-light code.
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // newFile throws if the name already exists in the folder, so scan can run only once per
        // test.
        File picture = folder.newFile("qr.png");
        ImageIO.write(image, "png", picture);
        // The property is set before the screen opens and cleared in finally, so later tests never
        // see a stale path, even when opening throws.
        System.setProperty("park.qr.picture", picture.getPath());
        try {
            return nextStarted(open(QRCodeActivity.class));
        } finally {
            System.clearProperty("park.qr.picture");
        }
    }

    @Test
    public void leavingByQrShowsTheOrderToPay() throws Exception {
        signIn();
        addCar("京");
        String car = addCar("粤");
        // Two cars are registered but only the second enters the park; the assertions below check
        // that this one is selected.
        backEnd.carEnters("P0201", car);
        Intent next = scan("P0201");
        assertEquals("P0201", next.getStringExtra("result"));
        QRCodeResuceActivity leave = open(QRCodeResuceActivity.class, next);
        RecyclerView cars = leave.findViewById(R.id.car_list);
        waitFor(() -> row(cars, car) != null);
        row(cars, car).performClick();
        assertEquals("粤", ((Spinner) leave.findViewById(R.id.spinner)).getSelectedItem().toString());
        // The text box must hold the plate without its first two characters; for example a
        // seven-character plate leaves five.
        assertEquals(car.substring(2), ((EditText) leave.findViewById(R.id.edt_car_num)).getText().toString());

        click(leave, R.id.btn_submit);
        Intent shown = nextStarted(leave);
        LeaveBean.DataBean order = (LeaveBean.DataBean) shown.getSerializableExtra("order");
        QRCodeGenerateOrderActivity generated = open(QRCodeGenerateOrderActivity.class, shown);
        assertNotNull(row(generated.findViewById(R.id.rv_item_list), car));
        // parseDouble throws on an empty or non-numeric fee, which also fails the test.
        assertTrue(Double.parseDouble(order.getOvertimeFee()) > 0);
        click(generated, R.id.tv_pay);
        Intent pay = nextStarted(generated);
        assertEquals(SelectePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("overtime", pay.getStringExtra("orderType"));
        // String concatenation renders the id as text, so an id of 42 must arrive as the extra
        // "42".
        assertEquals(order.getId() + "", pay.getStringExtra("orderId"));
        assertEquals(order.getOvertimeFee(), pay.getStringExtra("orderFee"));
    }

    @Test
    public void unknownParkNumberShowsTheError() throws Exception {
        Intent next = scan("P9999");
        assertEquals(QRCodeErrorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P9999", next.getStringExtra("result"));
    }
}

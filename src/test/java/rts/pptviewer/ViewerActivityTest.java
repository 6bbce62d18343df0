package rts.pptviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The app started as Android starts it, with a file in its Intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File copy(String resource, String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (InputStream in = getClass().getResourceAsStream(resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private static ActivityController<ViewerActivity> start(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        return Robolectric.buildActivity(ViewerActivity.class, intent).setup();
    }

    /** Runs the main looper until the session has put up its slides or its message. */
    private static void awaitDocument(ViewerActivity activity) throws InterruptedException {
        LinearLayout slides = activity.findViewById(R.id.slides);
        TextView message = activity.findViewById(R.id.message);
        for (int i = 0; i < 600 && slides.getChildCount() == 0 && message.getText().length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static Bitmap draw(View view) {
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void showsTheSlidesOfAPptx() throws Exception {
        ActivityController<ViewerActivity> controller = start(copy("deck.pptx", "deck.pptx"));
        awaitDocument(controller.get());

        LinearLayout slides = controller.get().findViewById(R.id.slides);
        assertEquals(2, slides.getChildCount());
        // 40 pixels an inch at 160 dpi: the 10080625 x 5670550 EMU slide, its text box filled 729fcf
        // from (31, 16) to (346, 63)
        Bitmap first = draw(slides.getChildAt(0));
        assertEquals(441, first.getWidth());
        assertEquals(0xFF729FCF, first.getPixel(330, 55));
        assertEquals(0xFF729FCF, first.getPixel(40, 55));
        assertFalse(first.getPixel(200, 200) == 0xFF729FCF);
        controller.destroy();
    }

    @Test
    public void showsTheSlidesOfAPpt() throws Exception {
        ActivityController<ViewerActivity> controller = start(copy("/com/lanrobex/office/powerpoint/two-slides.ppt", "deck.ppt"));
        awaitDocument(controller.get());

        LinearLayout slides = controller.get().findViewById(R.id.slides);
        assertEquals(2, slides.getChildCount());
        Bitmap first = draw(slides.getChildAt(0));
        // the title filled 729fcf from (31, 31) to (189, 78), the red picture below it
        assertEquals(0xFF729FCF, first.getPixel(180, 70));
        assertEquals(0xFFFF0000, first.getPixel(60, 150));
        assertEquals(0xFFFFFFFF, first.getPixel(300, 150));
        controller.destroy();
    }

    @Test
    public void aMissingFileShowsItsMessage() {
        ActivityController<ViewerActivity> controller = start(new File(folder.getRoot(), "none.pptx"));
        TextView message = controller.get().findViewById(R.id.message);
        assertEquals("文件不存在", message.getText().toString());
    }

    @Test
    public void aFileThatIsNotAPresentationShowsItsMessage() throws Exception {
        File text = folder.newFile("notes.txt");
        ActivityController<ViewerActivity> controller = start(text);
        TextView message = controller.get().findViewById(R.id.message);
        assertEquals("文件格式不正确", message.getText().toString());
    }

    /** A deck that fails with an exception without a message, as a failed check throws, still says so on screen. */
    @Test
    public void anExceptionWithoutAMessageShowsThatTheFileCouldNotBeRead() throws Exception {
        ActivityController<ViewerActivity> controller = start(copy("/com/lanrobex/office/powerpoint/two-slides.ppt", "deck.ppt"));
        controller.get().onDocumentException(new IllegalArgumentException());
        ShadowLooper.idleMainLooper();
        TextView message = controller.get().findViewById(R.id.message);
        assertEquals("文件读取失败", message.getText().toString());
        controller.destroy();
    }

    @Test
    public void destroyingEndsTheSessionAndRemovesItsTempFiles() throws Exception {
        ActivityController<ViewerActivity> controller = start(copy("deck.pptx", "deck.pptx"));
        awaitDocument(controller.get());
        File temp = new File(controller.get().getCacheDir(), "document");
        assertTrue(temp.list().length > 0);

        controller.destroy();

        assertFalse(temp.exists());
    }
}

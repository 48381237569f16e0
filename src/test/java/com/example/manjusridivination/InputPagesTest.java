/*
 * Checks the two input pages. Each test loads the screen, confirms its bundled page calls the
 * bridge, then invokes the bridge method directly and inspects the started intent.
 */
package com.example.manjusridivination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputPagesTest {

    @Test
    public void step1StoresTitleAndBlankWishAsDefaultThenOpensStep2() throws Exception {
        Step1Activity step1 = Robolectric.buildActivity(Step1Activity.class).setup().get();
        // The expected call text is left open because step1's button passes the title and wish as
        // arguments.
        Step1Activity page = (Step1Activity) WebPages.appObject(step1, "step1.html", "APPOBJ.btnNext(");
        // A wish of only spaces is expected to be replaced by the default 自己心里想的, while the title
        // is stored as given.
        page.btnNext("今年运势如何", "  ");
        assertEquals("今年运势如何", step1.app.title);
        assertEquals("自己心里想的", step1.app.message);
        assertEquals(Step2Activity.class.getName(),
                shadowOf(step1).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void step2ButtonOpensStep3() throws Exception {
        Step2Activity step2 = Robolectric.buildActivity(Step2Activity.class).setup().get();
        ((Step2Activity) WebPages.appObject(step2, "step2.html", "APPOBJ.btnNext()")).btnNext();
        assertEquals(Step3Activity.class.getName(),
                shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks that a one-shot event observed by one screen is not replayed to a later screen after the
 * first is destroyed, while a new event set afterwards still reaches the new screen.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The screens' one-shot events: an event reaches the screen once, a recreated screen gets no stale one. */
@RunWith(RobolectricTestRunner.class)
public class UniqueEventLiveDataTest {

    @Test
    public void aRecreatedScreenGetsNoStaleEventButEveryNewOne() {
        MutableUniqueEventLiveData<Integer> menuVisibility = new MutableUniqueEventLiveData<>();
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();

        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        menuVisibility.observe(screen.get(), event -> first.add(event.value));
        menuVisibility.setEvent(8);
        screen.pause().stop().destroy();

        ComponentActivity recreated = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        menuVisibility.observe(recreated, event -> second.add(event.value));
        // The same value is set again and must still count as a new event for the recreated
        // screen.
        menuVisibility.setEvent(8);

        // Each list holds exactly one 8: had the first event been replayed when the second screen
        // started observing, second would hold two.
        assertEquals(List.of(8), first);
        assertEquals(List.of(8), second);
    }
}

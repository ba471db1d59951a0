/*
 * Feeds hand-written server JSON through a plain Gson and checks the model getters. The three
 * cases are a module list with nested sub-modules, a page list whose message is a number, and a
 * single forecast block. Each test parses a literal string and reads fields back, so nothing
 * touches a network or a database.
 */
package com.jalvevex.wegapapplication.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.jalvevex.wegapapplication.data.remote.model.Forecast;
import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.response.ModulesResponse;
import com.jalvevex.wegapapplication.data.remote.response.PagesResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's JSON read into the response models, as the app's Gson converter reads it. */
@RunWith(RobolectricTestRunner.class)
public class ResponseModelTest {
    /**
     * A default Gson uses field names as they stand, so keys such as end_page and sub_modules
     * reach these getters only through what the model classes declare.
     */
    private final Gson gson = new Gson();

    @Test
    public void guidelineInfoReadsModulesWithSubModules() {
        ModulesResponse response = gson.fromJson("{\"status\":0,\"message\":null,\"version\":\"3\",\"data\":[{\"id\":1,"
                + "\"name\":\"Soil\",\"color\":\"#2E7D32\",\"img\":\"http://h/soil.png\",\"start_page\":1,\"end_page\":4,"
                + "\"order\":1,\"sub_modules\":[{\"id\":11,\"name\":\"Soil types\",\"start_page\":1,\"end_page\":2,\"order\":1}]}]}",
                ModulesResponse.class);
        // The cast unboxes the Integer getter so assertEquals compares numbers; left boxed, the
        // int literal and the Integer would go to the Object overload.
        assertEquals(0, (int) response.getStatus());
        assertEquals("3", response.getVersion());
        Module module = response.getData().get(0);
        assertEquals("Soil", module.getName());
        assertEquals(4, (int) module.getEndPage());
        assertEquals("Soil types", module.getSubModules().get(0).getName());
        assertEquals(2, (int) module.getSubModules().get(0).getEndPage());
    }

    @Test
    public void pagesReadItemsAndOnlyStringMessages() {
        PagesResponse response = gson.fromJson("{\"status\":1,\"message\":5,\"data\":[{\"page\":3,\"id\":30,\"items\":["
                + "{\"id\":300,\"type\":\"Text\",\"content\":\"Water early\",\"display_meta\":{\"module_color\":true,"
                + "\"style\":\"bold\",\"list\":1},\"order\":1}]}]}", PagesResponse.class);
        // The message here is the number 5, not a string, and it must read as null rather than as
        // the text of that number.
        assertNull(response.getMessage());
        Item item = response.getData().get(0).getItems().get(0);
        assertEquals(3, (int) response.getData().get(0).getPage());
        assertEquals("Water early", item.getContent());
        assertEquals("bold", item.getDisplayMeta().getStyle());
    }

    @Test
    public void aForecastBlockWithoutRainReadsAsDry() {
        // The block has no rain key, so getRain must give 0.0 rather than fail on the absent
        // value.
        Forecast block = gson.fromJson("{\"block\":\"2024-05-01T06:00:00.000Z\",\"temp\":24.5,\"humidity\":80}", Forecast.class);
        assertEquals(0.0, block.getRain(), 0);
        assertEquals(10, block.getIconCode());
        // The same block with rain 0.4 must switch the icon code from 10 to 11, so a small
        // positive rain is enough to change it.
        assertEquals(11, gson.fromJson("{\"block\":\"2024-05-01T06:00:00.000Z\",\"rain\":0.4}", Forecast.class).getIconCode());
    }
}

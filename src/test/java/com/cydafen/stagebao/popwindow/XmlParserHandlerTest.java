/*
 * Parses province_data.xml from the packaged assets with a SAX parser into XmlParserHandler, then
 * reads its province list. The test checks that every province has at least one city, that the
 * first city of the first province is the 不限 entry, and that two known cities appear among all the
 * cities.
 */
package com.cydafen.stagebao.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city lists read province_data.xml from the packaged assets, as SelectCityActivity does. */
@RunWith(RobolectricTestRunner.class)
public class XmlParserHandlerTest {

    @Test
    public void readsEveryProvinceWithItsCitiesAndTheNoFilterEntry() throws Exception {
        XmlParserHandler handler = new XmlParserHandler();
        // try-with-resources closes the asset stream once the parse returns or throws.
        try (InputStream input = RuntimeEnvironment.getApplication().getAssets().open("province_data.xml")) {
            SAXParserFactory.newInstance().newSAXParser().parse(input, handler);
        }
        List<ProvinceModel> provinces = handler.getDataList();
        List<String> cities = new ArrayList<>();
        for (ProvinceModel province : provinces) {
            // The province name is the failure message, so an empty province is named in the
            // report.
            assertTrue(province.getName(), province.getCityList().size() > 0);
            for (CityModel city : province.getCityList()) {
                cities.add(city.getName());
            }
        }
        // Only the first province is checked for the 不限 entry at index 0.
        assertEquals("不限", provinces.get(0).getCityList().get(0).getName());
        assertTrue(cities.contains("杭州市"));
        assertTrue(cities.contains("重庆市"));
    }
}

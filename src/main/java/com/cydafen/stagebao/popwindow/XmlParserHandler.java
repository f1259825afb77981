/*
 * Builds a list of ProvinceModel objects from SAX events. startElement opens a province or adds a
 * city to the province being read, and endElement files the finished province into provinceList.
 * Call getDataList only after parsing ends, because a province is added only once its closing tag
 * has been seen.
 */
package com.cydafen.stagebao.popwindow;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for province_data.xml: {@code <province name=".."><city name=".."/>...</province>}.
 */
public class XmlParserHandler extends DefaultHandler {

    private List<ProvinceModel> provinceList = new ArrayList<>();
    /**
     * The province whose element is open. Each city element adds to its list, so city tags must
     * sit inside a province.
     */
    private ProvinceModel provinceModel;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if ("province".equals(qName)) {
            provinceModel = new ProvinceModel(attributes.getValue("name"), new ArrayList<CityModel>());
        } else if ("city".equals(qName)) {
            provinceModel.getCityList().add(new CityModel(attributes.getValue("name")));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if ("province".equals(qName)) {
            provinceList.add(provinceModel);
        }
    }
}

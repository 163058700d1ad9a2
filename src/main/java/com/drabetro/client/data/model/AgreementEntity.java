/*
 * Decodes an agreement text plus a list of typed highlight fragments from fastjson. The outer
 * factory walks the highlight array and hands each element to Highlight's own factory.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgreementEntity implements Serializable {
    public String content;
    public List<Highlight> highlight;

    public static AgreementEntity createAgreementEntityFromJson(JSONObject jsonObject) {
        AgreementEntity entity = new AgreementEntity();
        entity.content = jsonObject.getString("content");
        JSONArray highlightJArr = jsonObject.getJSONArray("highlight");
        // highlight is always assigned a list, empty when the key is missing, so callers can
        // iterate it without a null check.
        List<Highlight> highlightArrayList = new ArrayList<>();
        if(highlightJArr != null){
            for(int i=0 ; i< highlightJArr.size() ;i++){
                highlightArrayList.add(Highlight.createHighlightFromJson(highlightJArr.getJSONObject(i)));
            }
        }
        entity.highlight = highlightArrayList;
        return entity;
    }


    public static class Highlight {
        public String content;
        public int type;

        /**
         * Still returns a Highlight when reading fails. If jsonObject is null, for example from a
         * null array element, getString throws after the object is created. The exception is
         * logged, and a Highlight with null content and type 0 is returned.
         */
        public static Highlight createHighlightFromJson(JSONObject jsonObject) {
            Highlight highlight = null;
            try {
                highlight = new Highlight();
                highlight.content = jsonObject.getString("content");
                highlight.type = jsonObject.getIntValue("type");
            }catch (Exception e){
                e.printStackTrace();
            }
            return highlight;
        }

    }

}

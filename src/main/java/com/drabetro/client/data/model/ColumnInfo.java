/*
 * Column identity with uid, alias and typeId, built either from JSON or directly through the
 * constructor.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ColumnInfo implements Serializable {

    public String uid, alias, typeId;

    /**
     * Reads only uid and alias; typeId stays null and is set only by the three-argument
     * constructor.
     */
    public static ColumnInfo createColumnInfoFromJson(JSONObject jsonObject) {
        ColumnInfo columnInfo = new ColumnInfo();
        try {
            columnInfo.uid = jsonObject.getString("uid");
            columnInfo.alias = jsonObject.getString("alias");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return columnInfo;
    }

    public ColumnInfo(){

    }

    /**
     * The parameter order is typeId, alias, uid, which is the reverse of the field declaration.
     */
    public ColumnInfo(String typeId, String alias, String uid) {
        this.uid = uid;
        this.alias = alias;
        this.typeId = typeId;
    }
}

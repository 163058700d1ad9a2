/*
 * Declares the Room data access for readInfo rows: a varargs insert and a query returning every
 * stored row.
 */
package app.db.readinfo;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.drabetro.client.data.model.ReadInfo;

import java.util.List;

@Dao
public interface ReadInfoDao {

    @Insert
    void insert(ReadInfo... readInfo);

    @Query("select * from readInfo")
    List<ReadInfo> getAll();
}

/*
 * Wraps one SharedPreferences file that is opened by name and mode at construction. Reads come
 * straight from it, and every setter writes synchronously.
 */
package code.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装，一个name对应一个文件。写入用commit()立即保存
 */
public class SP {

    private SharedPreferences sp;

    public SP(Context context, String name, int mode) {
        sp = context.getSharedPreferences(name, mode);
    }

    /**
     * @return 不存在时为null
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public int getInt(String key, int defValue) {
        // Returns defValue when the key is missing.
        return sp.getInt(key, defValue);
    }

    public void setString(String key, String value) {
        // commit writes synchronously, so the calling thread waits until the value is saved.
        sp.edit().putString(key, value).commit();
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    /**
     * 清空整个文件
     */
    public void clear() {
        // Removes every key in this file, not just the ones this wrapper wrote.
        sp.edit().clear().commit();
    }
}

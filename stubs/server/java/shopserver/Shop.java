/*
 * Stand-in for the shop's HTTP server: one shop account as the stand-in ShopServer keeps it in
 * memory. Fields are read from seed.json (snake_case keys); image fields hold full URLs once loaded.
 * New accounts start from these defaults.
 */
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Shop {
    public String phone;
    public String passwordMd5;
    public String nickname;
    public String avatar;
    public String describe = "";
    public String serviceImg = "";
    public String themeId;
    /** Details review: "0" in review, "1" approved, "2" rejected; the apply values are the submitted ones. */
    public String applyStatus;
    public String remark;
    public String applyNickname;
    public String applyAvatar;
    public String applyDescribe;
    public String applyServiceImg;

    String userCode;
    Map<String, Integer> rights = new LinkedHashMap<>();
    /** The templates opened to the shop; a new shop has the default one only. */
    List<String> themes = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    /** The shop's message groups, with the unread count of each. */
    public Map<String, Integer> unread = new HashMap<>();

    static final class Goods {
        String name;
        BigDecimal price;
        boolean onSale;
    }

    static final class Order {
        int daysAgo;
        BigDecimal amount;
        String status;
    }
}

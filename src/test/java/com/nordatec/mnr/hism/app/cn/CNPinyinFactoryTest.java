package com.nordatec.mnr.hism.app.cn;

import static org.junit.Assert.assertEquals;

import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The contact screens list people as CNPinyinFactory wraps and sorts them: by pinyin initial (the index bar's
 * letter), names that start with no letter or hanzi under '#' at the end.
 */
public class CNPinyinFactoryTest {

    @Test
    public void contactsSortByPinyinInitialWithOthersUnderHashLast() {
        List<ContactTabVo.UserListBean> users = new ArrayList<>();
        // The names mix hanzi, a Latin name, digits and an empty name; "123" and "" both have to
        // land under '#'.
        for (String name : new String[]{"张三", "123", "王五", "刘洋", "Tom", "李四", "安娜", "欧阳", ""}) {
            ContactTabVo.UserListBean user = new ContactTabVo.UserListBean();
            user.setName(name);
            users.add(user);
        }

        List<CNPinyin<ContactTabVo.UserListBean>> contacts = CNPinyinFactory.createCNPinyinList(users);
        Collections.sort(contacts);

        List<String> shown = new ArrayList<>();
        for (CNPinyin<ContactTabVo.UserListBean> contact : contacts) {
            shown.add(contact.getFirstChar() + ":" + contact.data.getName());
        }
        // Within 'L', 李四 (li) comes before 刘洋 (liu). The '#' group sorts after Z, with the empty
        // name before "123".
        assertEquals(Arrays.asList("A:安娜", "L:李四", "L:刘洋", "O:欧阳", "T:Tom", "W:王五", "Z:张三", "#:", "#:123"), shown);
    }
}

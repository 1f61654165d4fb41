/*
 * Holds a fixed, in-memory catalogue of fifteen novels as one top-level read-only list, built once
 * when the file's class is first loaded and never changed afterwards. Each entry is a Novel given
 * title, author, type, cover, url and a short intro by named arguments. Every entry has 历史 in its
 * title or its author. Nothing here fetches or checks the cover and text addresses; they are plain
 * strings passed to the Novel constructor. Code reading the list gets the entries in the order
 * they are written here.
 */
package com.mellavel.wukongfreenovel.data.list.novel

import io.legado.app.data.bean.Novel

/**
 * Each cover and url is built from the same folder segment and the title, and differs only in the
 * images/files path part and the .jpg/.txt suffix. For example, the title 历史的天空. with folder 其他
 * gives a cover ending in 其他/历史的天空..jpg, with two dots, because the title keeps its own period.
 * The folder segment is not derived from type: 魅魔修仙传 has type 武侠仙侠 but folder 武侠修真, and several
 * 都市言情 entries sit under 女生, so editing a type does not move the files. Titles with full-width
 * colons or commas go into the address unencoded.
 */
val HistoricalList = listOf(
    Novel(
        title = "魅魔修仙传",
        author = "历史道标",
        type = "武侠仙侠",
        cover = "https://novels.example/book/images/"+"武侠修真"+"/"+"魅魔修仙传.jpg",
        url = "https://novels.example/book/files/"+"武侠修真"+"/"+"魅魔修仙传.txt",
        intro = "修仙高手遭遇大劫，重生成了魅魔！"
    ),
    Novel(
        title = "柯南与灰原0",
        author = "0历史的天空0",
        type = "都市言情",
        cover = "https://novels.example/book/images/"+"女生"+"/"+"柯南与灰原0.jpg",
        url = "https://novels.example/book/files/"+"女生"+"/"+"柯南与灰原0.txt",
        intro = "异时空，柯南与灰原，新的人生旅途。"
    ),
    Novel(
        title = "衣冠不南渡",
        author = "历史系之狼",
        type = "历史军事",
        cover = "https://novels.example/book/images/"+"历史军事"+"/"+"衣冠不南渡.jpg",
        url = "https://novels.example/book/files/"+"历史军事"+"/"+"衣冠不南渡.txt",
        intro = "古老的帝国倒下，豺狼们虎视眈眈。曹髦从不想去当什么皇帝，只是，魏晋不风流，遍地是白骨。"
    ),
    Novel(
        title = "历史直播：开局为秦始皇直播亡国",
        author = "忘川锦鲤",
        type = "网游科幻",
        cover = "https://novels.example/book/images/"+"网游竞技"+"/"+"历史直播：开局为秦始皇直播亡国.jpg",
        url = "https://novels.example/book/files/"+"网游竞技"+"/"+"历史直播：开局为秦始皇直播亡国.txt",
        intro = "“千古一帝秦始皇”"
    ),
    Novel(
        title = "剧透历史：从三国开始",
        author = "冷泡茶加冰",
        type = "历史军事",
        cover = "https://novels.example/book/images/"+"历史军事"+"/"+"剧透历史：从三国开始.jpg",
        url = "https://novels.example/book/files/"+"历史军事"+"/"+"剧透历史：从三国开始.txt",
        intro = "闻莺的视频观众写下了自己的身份记录：第一位粉丝有些面善，像是某国的主公。"
    ),
    Novel(
        title = "盘点历史著名女性，博主是我嘴替",
        author = "舟轻水",
        type = "都市言情",
        cover = "https://novels.example/book/images/"+"女生"+"/"+"盘点历史著名女性，博主是我嘴替.jpg",
        url = "https://novels.example/book/files/"+"女生"+"/"+"盘点历史著名女性，博主是我嘴替.txt",
        intro = "纪熙是一个默默无闻的小up，播放量寥寥无几，生活所迫，面临失业的她发誓发完最后一个视频之后，就放弃爱好，专注事业，不想，她意外绑定了一个直播系统。"
    ),
    Novel(
        title = "剪辑历史，开局盘点十大皇帝！",
        author = "安静l",
        type = "历史军事",
        cover = "https://novels.example/book/images/"+"历史军事"+"/"+"剪辑历史，开局盘点十大皇帝！.jpg",
        url = "https://novels.example/book/files/"+"历史军事"+"/"+"剪辑历史，开局盘点十大皇帝！.txt",
        intro = "苏迁本来只是一个普通的短视频制作者，直到有一天他激活了万界短视频平台。"
    ),
    Novel(
        title = "历史遗忘的角落",
        author = "丘山楷",
        type = "历史军事",
        cover = "https://novels.example/book/images/"+"历史军事"+"/"+"历史遗忘的角落.jpg",
        url = "https://novels.example/book/files/"+"历史军事"+"/"+"历史遗忘的角落.txt",
        intro = "五胡十六国、魏晋南北朝，这是一段被有意无意忽略的历史。如果拍成影视剧，你只能看到士族高门之间无底线的奢侈荒淫、父子相残、民族互戕……，满满的负能量；不仅如此，帝王御座更换之频繁，城头大王旗变幻之快，令叙事主线也混乱不堪，不好把握。"
    ),
    Novel(
        title = "我于历史中长生",
        author = "某川的临时工",
        type = "历史军事",
        cover = "https://novels.example/book/images/"+"历史军事"+"/"+"我于历史中长生.jpg",
        url = "https://novels.example/book/files/"+"历史军事"+"/"+"我于历史中长生.txt",
        intro = "听孔子讲过课，看白起坑过人。和孔明喝过酒，同李白吹过牛。我是历史中的旅者，我在历史中长生。"
    ),
    Novel(
        title = "我家宠物来自历史",
        author = "呜喵王之怒",
        type = "都市言情",
        cover = "https://novels.example/book/images/"+"都市言情"+"/"+"我家宠物来自历史.jpg",
        url = "https://novels.example/book/files/"+"都市言情"+"/"+"我家宠物来自历史.txt",
        intro = "某不知名的up主江寻搬家时，收到了一份神秘快递，自此之后，江寻的人生发生了翻天覆地的变化。"
    ),
    Novel(
        title = "直播历史：我替王朝逆天改命，震惊华夏",
        author = "隐没朱红",
        type = "都市言情",
        cover = "https://novels.example/book/images/"+"女生"+"/"+"直播历史：我替王朝逆天改命，震惊华夏.jpg",
        url = "https://novels.example/book/files/"+"女生"+"/"+"直播历史：我替王朝逆天改命，震惊华夏.txt",
        intro = "游戏主播杨风觉醒系统，过往历史如游戏画面般沉浸式展开，一切任他操纵改写！"
    ),
    Novel(
        title = "英灵召唤：只有我知道的历史",
        author = "天榜草莓",
        type = "玄幻奇幻",
        cover = "https://novels.example/book/images/"+"玄幻魔法"+"/"+"英灵召唤：只有我知道的历史.jpg",
        url = "https://novels.example/book/files/"+"玄幻魔法"+"/"+"英灵召唤：只有我知道的历史.txt",
        intro = "御灵时代，人们只要与英灵契合，便可召唤异世界的英灵为自己而战。"
    ),
    Novel(
        title = "历史的天空.",
        author = "徐贵祥",
        type = "都市言情",
        cover = "https://novels.example/book/images/"+"其他"+"/"+"历史的天空..jpg",
        url = "https://novels.example/book/files/"+"其他"+"/"+"历史的天空..txt",
        intro = "徐贵祥军事小说代表作，荣获茅盾文学奖。复杂多变而又跌宕起伏的革命历史，普通而又闪闪发光的平凡英雄。"
    ),
    Novel(
        title = "历史聊天群：本王只想搞钱",
        author = "月色黄泉",
        type = "历史军事",
        cover = "https://novels.example/book/images/"+"历史军事"+"/"+"历史聊天群：本王只想搞钱.jpg",
        url = "https://novels.example/book/files/"+"历史军事"+"/"+"历史聊天群：本王只想搞钱.txt",
        intro = "李承九穿越到了大云朝，脑中却多了个聊天群。重生-蒋四哥：“小九，录像机传给你了，注意查收。”文娱-娜娜:"
    ),
    Novel(
        title = "从柯南开始的武道至尊",
        author = "我眼中的历史",
        type = "都市言情",
        cover = "https://novels.example/book/images/"+"女生"+"/"+"从柯南开始的武道至尊.jpg",
        url = "https://novels.example/book/files/"+"女生"+"/"+"从柯南开始的武道至尊.txt",
        intro = "京极真：我承认他比我强，但是我不会放弃园子的。迈特凯：他在体术上的毅力，实力，努力都远超于我，我也要努力去了。"
    ),

    )

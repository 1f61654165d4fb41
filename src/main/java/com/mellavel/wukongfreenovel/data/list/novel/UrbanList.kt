/*
 * Holds a fixed, in-memory catalog of thirteen urban-fiction novels as a single top-level
 * read-only list, built once when the file's class is first loaded. Each entry passes six strings
 * positionally to the Novel constructor: a title, an author name, a category label, a cover image
 * URL ending in .jpg, a full-text URL ending in .txt, and a synopsis. Nothing here fetches, checks
 * or changes the data, so readers get exactly these values in this order.
 */
package com.mellavel.wukongfreenovel.data.list.novel

import io.legado.app.data.bean.Novel

/**
 * Arguments are positional, so a new entry must keep the same six-string order or fields shift
 * silently. The folder segment in each URL is typed out by hand and is not taken from the category
 * argument: the first entry is labelled 都市言情 but its files sit under 其他.
 */
val UrbanList: List<Novel> = listOf(
    Novel("都市之谎话纠正系统", "正气江湖行", "都市言情", "https://ng.ul4k.com/book/images/其他/都市之谎话纠正系统.jpg", "https://ng.ul4k.com/book/files/其他/都市之谎话纠正系统.txt", "【【第三届网络原创文学现实主义题材征文大赛】参赛作品】说谎话被电击，还有可能丢掉小命，我靠，系统老兄，饶了我吧，我第一次去女朋友家做客，丈母娘长得丑，小姨子吃得胖，准岳父有放屁的习惯……说真话有奖励，七种超凡的本领，我靠，这是逼着我要天下无敌的节奏啊。嘿嘿，系统里还有好多的打脸神器，爽爽爽！"),
    Novel("都市全能警察", "影伴半生", "都市言情", "https://ng.ul4k.com/book/images/都市言情/都市全能警察.jpg", "https://ng.ul4k.com/book/files/都市言情/都市全能警察.txt", "惩奸除恶？   “那是我应做的而已”"),
    Novel("炼丹高手在都市", "都市言情", "都市言情", "https://ng.ul4k.com/book/images/女生/炼丹高手在都市.jpg", "https://ng.ul4k.com/book/files/女生/炼丹高手在都市.txt", "神秘少年只身从乡村来到大都市闯荡，凭借炼丹之术在都市中从无到有，混得风生水起……"),
    Novel("都市之透视医圣", "林中鹿", "都市言情", "https://ng.ul4k.com/book/images/其他/都市之透视医圣.jpg", "https://ng.ul4k.com/book/files/其他/都市之透视医圣.txt", "落魄小子韩铭，偶获大富翁系统。系统在手，医术我有，金银我有，美女我有，权势我也有！这一世，我发誓，定要站在世界的最高点！"),
    Novel("重生都市：我占尽先机", "谋先生", "都市言情", "https://ng.ul4k.com/book/images/都市言情/重生都市：我占尽先机.jpg", "https://ng.ul4k.com/book/files/都市言情/重生都市：我占尽先机.txt", "陈沐本是无垢仙域的仙帝，为了突破仙帝禁制，四处寻找机缘，直到有一天他被吸入一黑洞...."),
    Novel("都市之绝代妖孽", "修电脑的大神", "都市言情", "https://ng.ul4k.com/book/images/都市言情/都市之绝代妖孽.jpg", "https://ng.ul4k.com/book/files/都市言情/都市之绝代妖孽.txt", "他是无人不知的纨绔大少，家族被灭，生死不知。八年后，他携带无上荣耀，回归故里。"),
    Novel("学园都市之颠倒法则", "打哈哈", "都市言情", "https://ng.ul4k.com/book/images/女生/学园都市之颠倒法则.jpg", "https://ng.ul4k.com/book/files/女生/学园都市之颠倒法则.txt", "魔禁、超炮同人，LV4开局，主角无穿越；攻略之神完胜把妹手，上条当麻泪涕拜服。"),
    Novel("都市鉴宝狂人", "乔洛", "都市言情", "https://ng.ul4k.com/book/images/女生/都市鉴宝狂人.jpg", "https://ng.ul4k.com/book/files/女生/都市鉴宝狂人.txt", "破碎的田血玉碗沾上乔猛的鲜血后，意外令他觉醒能够鉴定宝物的阴阳拇指，凭借这个神技，乔猛在古玩届混的风生水起，笑傲鉴宝大会，狩猎花都，赢得各色美女青睐，并一步步成为国际最富盛名的鉴宝大家……"),
    Novel("都市神级少年", "姜汁糖水", "都市言情", "https://ng.ul4k.com/book/images/女生/都市神级少年.jpg", "https://ng.ul4k.com/book/files/女生/都市神级少年.txt", "一名普通软弱的高三学生，得到了一款超文明科技系统。学渣变学霸，弱者变强者。篮球天才、顶级黑客、唱歌天王、医道圣手、商业大亨……"),
    Novel("最强神医混都市", "花家大少", "都市言情", "https://ng.ul4k.com/book/images/都市言情/最强神医混都市.jpg", "https://ng.ul4k.com/book/files/都市言情/最强神医混都市.txt", "特么穷的小乡医。城市美女闯入他的家。一本书飞进了他的头里。得到了异能跟透视功能。从而勇闯都市，坐拥美女如云。枭雄俯首称臣，屌丝装比，打脸，逆袭，扰的都市政商界地动山摇。风生水起。大少新书，劲爆来袭。.."),
    Novel("都市医神狂婿", "七贝勒本尊", "都市言情", "https://ng.ul4k.com/book/images/都市言情/都市医神狂婿.jpg", "https://ng.ul4k.com/book/files/都市言情/都市医神狂婿.txt", "谁说当上门女婿就得夹着尾巴做人？"),
    Novel("道医在都市", "民间风水", "都市言情", "https://ng.ul4k.com/book/images/都市言情/道医在都市.jpg", "https://ng.ul4k.com/book/files/都市言情/道医在都市.txt", "一款耗费巨资打造的网络游戏，成就了一名绝代丹师。金钱，美女，权利，名利随之而来，却没想到，这一切居然是早就被人安排下的。是抛弃一切，还是跟预谋着一起讨伐神秘世界，一切尽在绝代丹师在都市。"),
    Novel("都市之修罗至尊", "乐悠悠", "耽美", "https://ng.ul4k.com/book/images/其他/都市之修罗至尊.jpg", "https://ng.ul4k.com/book/files/其他/都市之修罗至尊.txt", "酒神诀，能治世间百病，解百毒。只要有灵酒，打遍天下无敌手，美女御姐归我有。")
)

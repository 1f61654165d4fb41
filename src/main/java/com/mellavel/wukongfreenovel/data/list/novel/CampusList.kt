/*
 * Holds a fixed, top-level list of twelve Novel entries, built once when the file's values are
 * first used; it has no methods and no mutable state. Each entry is made from six positional
 * strings: a book name, an author, a genre label, a cover image URL, a text file URL and a short
 * blurb. allNovelList places these entries third, after RomanceList and UrbanList and before
 * GongfuList.
 */
package com.mellavel.wukongfreenovel.data.list.novel

import io.legado.app.data.bean.Novel

/**
 * The list is read-only, and its order sets where these entries appear in allNovelList; nothing
 * sorts or checks them, so a repeated title would stay as a second element.
 */
val CampusList = listOf(
    Novel("校园最强主宰","灿若繁星","武侠仙侠","https://ng.ul4k.com/book/images/武侠修真/校园最强主宰.jpg","https://ng.ul4k.com/book/files/武侠修真/校园最强主宰.txt",
        "千年修行，踏天地遨游，这一世回归都市，独领风骚，悠然镇压群雄，站在那宇宙之巅！天路、仙路、万道之路，唯吾独尊！红颜相伴，佳人梦绕，一个激情且热血的故事正在进行中……"),
    Novel("校园惊魂：隔壁寝室有只女鬼","伊筱猫","网游科幻","https://ng.ul4k.com/book/images/科幻/校园惊魂：隔壁寝室有只女鬼.jpg","https://ng.ul4k.com/book/files/科幻/校园惊魂：隔壁寝室有只女鬼.txt",
        "陆冬刚上大学，就被女鬼附体，体质大增，还获得阴阳眼，但这女鬼刁蛮无理，让他每个月都来一次大姨妈。好容易封印了女鬼，却这辈子不能恋爱，一旦动真情，就会触发。"),
    Novel("校园驭兽女皇","风弦渡","都市言情","https://ng.ul4k.com/book/images/女生/校园驭兽女皇.jpg","https://ng.ul4k.com/book/files/女生/校园驭兽女皇.txt",
        "【现代都市玄幻+甜宠文，1v1，男女主双洁】"),
    Novel("二中校园的丧尸危机","三撇哥哥","网游科幻","https://ng.ul4k.com/book/images/科幻/二中校园的丧尸危机.jpg","https://ng.ul4k.com/book/files/科幻/二中校园的丧尸危机.txt",
        "一天早晨爆发了丧尸狂潮，四五个校园里的问题儿童竟担当起了救世主的角色，在一次次的危机中，他们的友情或许有了变化，同学们的未来又会怎么样呢?"),
    Novel("仙灵路之校园奇遇","暗影道","武侠仙侠","https://ng.ul4k.com/book/images/武侠修真/仙灵路之校园奇遇.jpg","https://ng.ul4k.com/book/files/武侠修真/仙灵路之校园奇遇.txt",
        "此书只为致敬我儿时的修仙梦和求学路上的人和事，当真实的校园经历与虚幻的梦想撞在一起会擦出什么样的火花呢，这一部主要讲述了宿舍八人在修仙路上的点点滴滴，搞笑成分多一些。"),
    Novel("校傲新世纪","校园X巫师","玄幻奇幻","https://ng.ul4k.com/book/images/玄幻魔法/校傲新世纪.jpg","https://ng.ul4k.com/book/files/玄幻魔法/校傲新世纪.txt","一个神奇的学校，一个名副其实的学渣，一群志同道合的伙伴，开启一段神奇的生涯！"),
    Novel("最强女帝在校园","梵舞伽蓝","都市言情","https://ng.ul4k.com/book/images/女生/最强女帝在校园.jpg","https://ng.ul4k.com/book/files/女生/最强女帝在校园.txt",
        "她是修仙界第一女帝，却没想到新婚夜被人毒死。一朝重生到地球的高中生身上，亲父不爱，继母恶毒，任谁都要踩她一脚只因她是顾家的白痴女。"),
    Novel("校园天兵","南斗昆仑","都市言情","https://ng.ul4k.com/book/images/女生/校园天兵.jpg","https://ng.ul4k.com/book/files/女生/校园天兵.txt",
        "曹闲，性别男，爱好女，为人仗义。不骚不浪不贱，没有太大追求，大三刚开学，意外得到真武兵符，成了天兵。"),
    Novel("重生校园最强大小姐","叶不休","都市言情","https://ng.ul4k.com/book/images/女生/重生校园最强大小姐.jpg","https://ng.ul4k.com/book/files/女生/重生校园最强大小姐.txt",
        "冷心邪肆，姿意妄为的第一天骄重回地球军校。"),
    Novel("校园异能风云","埋地蟑螂","都市言情","https://ng.ul4k.com/book/images/都市言情/校园异能风云.jpg","https://ng.ul4k.com/book/files/都市言情/校园异能风云.txt",
        "作为电系的level5，逗逼的我沉浸在逗逼的日常中，别的男主都在四处装X打脸虐龙套，飙车把妹玩赌石的时候，我竟然在辅导冷娇妹妹做暑假作业。异能事务部什么的都是副业，爹只是偶尔出去接几个任务维持生计……纳尼？这任务奖金只有五十块？他喵的这是在逗我？还有你们的代号都抄暴雪的游戏这是要闹哪样？对，那边的诺娃，说的就是你，别隐身了快出来，我保证不打死你。PS：本书第一人称与上帝视角交替，半日常半战斗，新人新书求资磁~"),
    Novel("校园天子正十七","蓝冰之焰","都市言情","https://ng.ul4k.com/book/images/女生/校园天子正十七.jpg","https://ng.ul4k.com/book/files/女生/校园天子正十七.txt",
        "“你姓天？你怎么能姓天呢？”"),
    Novel("枫叶落下的校园","干饭精灵","都市言情","https://ng.ul4k.com/book/images/女生/枫叶落下的校园.jpg","https://ng.ul4k.com/book/files/女生/枫叶落下的校园.txt",
        "打赌十年不谈恋爱的林菲竟一见钟情")
)

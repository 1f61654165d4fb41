/*
 * Holds a fixed, in-memory catalogue of twelve novels as a single read-only list, with no loading
 * or lookup logic of its own. Each entry passes six strings to Novel by position: a title, two
 * short label strings, a cover image URL, a text file URL and a blurb. The two URLs reuse the
 * title as the file name, ending in .jpg and .txt, under a folder name that is written separately.
 */
package com.mellavel.wukongfreenovel.data.list.novel

import io.legado.app.data.bean.Novel

/**
 * listOf returns a read-only List, so callers cannot add or remove entries, and its order is the
 * order written here. Being a top-level val, it is built once, when its file's class is first
 * used. The folder in each URL does not always match the third argument: for 终极战兵 the third
 * argument is 耽美 but the URLs use 女生. So code that builds or checks paths must take them from the
 * URL strings rather than from the third argument.
 */
val RomanceList = listOf(
    Novel("炼丹高手在都市", "都市言情", "都市言情",
        "https://cdn.example/book/images/女生/炼丹高手在都市.jpg",
        "https://cdn.example/book/files/女生/炼丹高手在都市.txt",
        "神秘少年只身从乡村来到大都市闯荡，凭借炼丹之术在都市中从无到有，混得风生水起……"
    ),
    Novel("雪雾王座", "痴恋言情", "玄幻奇幻",
        "https://cdn.example/book/images/玄幻魔法/雪雾王座.jpg",
        "https://cdn.example/book/files/玄幻魔法/雪雾王座.txt",
        "一场血蝠偷袭，引爆东方大陆，四封激战，风起云涌，高手辈出，诡计纵横。"
    ),
    Novel("终极战兵", "都市言情", "耽美",
        "https://cdn.example/book/images/女生/终极战兵.jpg",
        "https://cdn.example/book/files/女生/终极战兵.txt",
        "他是雇佣军世界曾经的神秘王者，他是华夏国昔日的至尊兵王，年少时他还是燕京城最嚣张霸道纨绔……而现在，他却无意间成了两位美女的贴身保镖。"
    ),
    Novel("如何在沙雕言情文里活下去", "雨洛君山", "都市言情",
        "https://cdn.example/book/images/都市言情/如何在沙雕言情文里活下去.jpg",
        "https://cdn.example/book/files/都市言情/如何在沙雕言情文里活下去.txt",
        "活在总裁文，修仙文各种大女主男主书里的配角的心理活动，以及如何在沙雕剧情中存活下去。"
    ),
    Novel("你是我的言情小说", "酒微醉", "都市言情",
        "https://cdn.example/book/images/女生/你是我的言情小说.jpg",
        "https://cdn.example/book/files/女生/你是我的言情小说.txt",
        "【日出之时，城中有光】"
    ),
    Novel("深爱不言情", "慕家大猫", "都市言情",
        "https://cdn.example/book/images/女生/深爱不言情.jpg",
        "https://cdn.example/book/files/女生/深爱不言情.txt",
        "宋思雨总是觉得，自己的人生和普通的一天没什么区别，虽然可能就是黎明前和黑夜后太长了点。她觉得自己是极夜，而周彦光就是极昼，他们始终无法理解对方，毕竟她哪里知道白天能有多白，而周彦光也不会知道黑夜能有多黑。只是生活中出现了一个和她一样生活在极夜，心灵却处于极昼的姑娘赵依依，还有一个生活在赤道，试图开船过来把她拉到日夜正常交替地带的肖毅。黑夜似乎还在继续，只不过，似乎要开始黎明了。"
    ),
    Novel("首席之家", "碧莹微言情", "都市言情",
        "https://cdn.example/book/images/女生/首席之家.jpg",
        "https://cdn.example/book/files/女生/首席之家.txt",
        "林氏企业的千金林晴好在父亲因为金融纠纷身陷囹圄之际，按照母亲的嘱托前往林家世交盛氏集团总裁盛隆伯父家暂住。盛家有三个儿子和一个女儿，包括总裁夫人满夫人，每个人都对林晴好的到来表现不一，到底林晴好在这个总裁之家会有怎样的遭遇呢？三个儿子中哪一..."
    ),
    Novel("大侦探", "浅言情深", "玄幻奇幻",
        "https://cdn.example/book/images/玄幻魔法/大侦探.jpg",
        "https://cdn.example/book/files/玄幻魔法/大侦探.txt",
        "言陌警校毕业后，因为无法释怀好友夏浅的离奇死亡，发誓要将凶手绳之以法，在好友司小空的帮助下成立了一家简简单单的侦探事务所，一来可以解决自己的生活问题，二来可以学以致用的发挥自己在警校.."
    ),
    Novel("韩娱之悠闲", "都市言情", "都市言情",
        "https://cdn.example/book/images/女生/韩娱之悠闲.jpg",
        "https://cdn.example/book/files/女生/韩娱之悠闲.txt",
        "前世他是华夏国最年轻的经济学博士；会6国语言的天才语言学家，可最终IQ高的他死在了EQ上面。今生他有一个伟大的心愿，那就是开一家属于他的“回忆”咖啡屋，然后安安稳稳的渡过这一生，可惜……"
    ),
    Novel("言情线又崩了", "狩心", "都市言情",
        "https://cdn.example/book/images/女生/言情线又崩了.jpg",
        "https://cdn.example/book/files/女生/言情线又崩了.txt",
        "(早六点日更！省略）"
    ),
    Novel("惊世特工妃：柔媚大小姐", "古言情", "都市言情",
        "https://cdn.example/book/images/都市言情/惊世特工妃：柔媚大小姐.jpg",
        "https://cdn.example/book/files/都市言情/惊世特工妃：柔媚大小姐.txt",
        "她，是如猫一样、柔媚智慧的女子，一场突如其来的阴谋车祸导致她香消玉殒。睁眼醒来，却到了架空王朝，一次一次的被陷害、被刺杀，让来自二十一世纪的国安局特工绝地反击，看她如何躲避追杀、戏弄美男、破解阴谋、平定江山、笑看江湖……"
    ),
    Novel("隐少房东", "都市言情", "都市言情",
        "https://cdn.example/book/images/都市言情/隐少房东.jpg",
        "https://cdn.example/book/files/都市言情/隐少房东.txt",
        "一套只能租给女子的公寓；一个出身山村，性格乐观，善良，坚强的少年房东；一群个性各异，出身不同，却都美貌非凡的美女房客。这本书讲述的就是他们之间那些感动，暧昧，温暖。"
    )
)

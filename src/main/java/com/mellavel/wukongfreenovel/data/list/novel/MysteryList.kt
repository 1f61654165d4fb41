/*
 * Holds a fixed, hand-written catalogue of eleven Novel records, each with 悬疑 in its title, as one
 * read-only list. Each record pairs display text (title, intro, type, author) with two addresses
 * on the same host: a cover image under book/images/<folder>/ and a plain-text file under
 * book/files/<folder>/, both named after the title. The list only holds these values and does not
 * fetch, filter or check any of the addresses.
 */
package com.mellavel.wukongfreenovel.data.list.novel

import io.legado.app.data.bean.Novel

 /**
  * As a top-level val, the list is built once, when the file's facade class is first initialized.
  * listOf keeps entries in the order written, so index 0 is 村中的悬疑故事 and the last entry is
  * 我把悬疑剧活成了玛丽苏文. The folder in each cover and url (such as 恐怖灵异, 其他 or 12) is typed separately
  * from the type field, so editing one does not change the other; for example, 悬疑志 sits in folder
  * 恐怖灵异 but has type 恐怖推理. Titles with brackets or a full-width colon go into the paths unescaped.
  * One cover is written as two literals joined with +, which still give the same path pattern.
  */
 val MysteryList: List<Novel> = listOf(
    Novel(
        title = "村中的悬疑故事",
        cover = "https://cdn.novel.example/book/images/女生/村中的悬疑故事.jpg",
        intro = "奶奶只是擎空大陆，深感成外小村的，一个普通的乡下妇人，但是她的心中充满了善良和友爱。",
        type = "都市言情",
        author = "甜蜜的守候",
        url = "https://cdn.novel.example/book/files/女生/村中的悬疑故事.txt"
    ), Novel(
        title = "悬疑冒险：巴别塔计划",
        cover = "https://cdn.novel.example/book/images/女生/悬疑冒险：巴别塔计划.jpg",
        intro = "烧脑、悬疑、冒险、反转、脑洞大开，让你永远猜不到下一章会发生什么事！",
        type = "都市言情",
        author = "作家Es4Z01",
        url = "https://cdn.novel.example/book/files/女生/悬疑冒险：巴别塔计划.txt"
    ), Novel(
        title = "我带病娇男主在悬疑世界玩惊悚",
        cover = "https://cdn.novel.example/book/images/恐怖灵异/" + "我带病娇男主在悬疑世界玩惊悚.jpg",
        intro = "【无限流＋微悬疑＋微惊悚＋甜宠＋1v1＋架空】",
        type = "恐怖推理",
        author = "溺骨",
        url = "https://cdn.novel.example/book/files/恐怖灵异/我带病娇男主在悬疑世界玩惊悚.txt",

        ), Novel(
        title = "总有鬼魂找我破案[悬疑]",
        cover = "https://cdn.novel.example/book/images/其他/总有鬼魂找我破案[悬疑].jpg",
        intro = "阴阳眼神秘少女vs高智商高冷刑警",
        type = "耽美",
        author = "叶藏青",
        url = "https://cdn.novel.example/book/files/其他/总有鬼魂找我破案[悬疑].txt"
    ), Novel(
        title = "从古装悬疑剧开始",
        cover = "https://cdn.novel.example/book/images/都市言情/从古装悬疑剧开始.jpg",
        intro = "企鹅视频待入职小编剧李浔，正式入职前一天遇到吹牛说自己是世界五百强企业副总裁并且年薪过千万的美女，这个美女明显是喝多了，竟然要求李浔亲她，还亲一口就给他一百块？",
        type = "都市言情",
        author = "非凡的普通",
        url = "https://cdn.novel.example/book/files/都市言情/从古装悬疑剧开始.txt"
    ), Novel(
        title = "悬疑志",
        cover = "https://cdn.novel.example/book/images/恐怖灵异/悬疑志.jpg",
        intro = "偏远的深山小村,诡异的布局,排斥外人的村民,一连窜的杀人件事,将一切都导向了阴阳五行术,恐怖的火刑,土葬,全都在这个小小的村庄中慢慢上演.消失了两月余的欧阳,带着满身悬疑和最新的推理之作,强势回归.好的作品,是需要等待的,而等待换来的,是让人费解的杀人手法和巧妙布局.",
        type = "恐怖推理",
        author = "欧阳俊",
        url = "https://cdn.novel.example/book/files/恐怖灵异/悬疑志.txt"
    ), Novel(
        title = "我在悬疑文里搞玄学",
        cover = "https://cdn.novel.example/book/images/其他/我在悬疑文里搞玄学.jpg",
        intro = "陶宁穿书了。",
        type = "都市言情",
        author = "木兑兑",
        url = "https://cdn.novel.example/book/files/其他/我在悬疑文里搞玄学.txt"
    ), Novel(
        title = "悬疑大神探",
        cover = "https://cdn.novel.example/book/images/恐怖灵异/悬疑大神探.jpg",
        intro = "离奇死亡、诡异现场、无法推定的嫌疑人，一宗宗未解之谜案件。",
        type = "恐怖推理",
        author = "张小晓",
        url = "https://cdn.novel.example/book/files/恐怖灵异/悬疑大神探.txt"
    ), Novel(
        title = "悬疑刑侦之探案高手",
        cover = "https://cdn.novel.example/book/images/都市言情/悬疑刑侦之探案高手.jpg",
        intro = "作品简介： 宋文很幸运，却又很不幸。当他以为自己能自由自在的过着日子的时候，却总是一次次卷入意外的案子中去，相当个吃拿卡要的小片警却往往屡破奇案，想要向上爬却总被人踹到谷底，到底是上天的安排，还是......",
        type = "都市言情",
        author = "黑暗里的你",
        url = "https://cdn.novel.example/book/files/都市言情/悬疑刑侦之探案高手.txt"
    ), Novel(
        title = "囚鸟[GL悬疑推理]",
        cover = "https://cdn.novel.example/book/images/女生/囚鸟[GL悬疑推理].jpg",
        intro = "她是高智商绝美侦探乔倚夏，她是高冷犯罪心理学美女教授路西绽。",
        type = "都市言情",
        author = "白露为燕",
        url = "https://cdn.novel.example/book/files/女生/囚鸟[GL悬疑推理].txt"
    ),
    Novel(
        title = "我把悬疑剧活成了玛丽苏文",
        cover = "https://cdn.novel.example/book/images/12/我把悬疑剧活成了玛丽苏文.jpg",
        intro = "在所有人眼里，温渔是一个温柔善良的人，成绩优异，乐于助人，甚至有些胆小，时常被人欺负，而温眠则相反，性格乖戾，心狠手辣，喜欢把人玩弄于股掌之间。她们有一个共同的秘密：她们是一个人，共用一具身体，却是两个人格。",
        type = "穿越重生",
        author = "悠悠我斯",
        url = "https://cdn.novel.example/book/files/12/我把悬疑剧活成了玛丽苏文.txt"
    )
)

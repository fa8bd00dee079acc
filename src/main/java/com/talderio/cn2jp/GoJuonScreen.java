/*
 * Shows a grid of kana images built from mImageIds and plays a pronunciation clip when a kana cell
 * is tapped. onCreate removes the title bar, inflates the layout, and gives ImageAdapter this
 * activity and mImageIds to fill the grid. It then registers a click listener that turns the
 * tapped position into a one-based cell number and compares it against fixed numbers that follow
 * the order of mImageIds. The array and the numbers in the listener must therefore be edited
 * together. The single AudioServer field is shared by every tap.
 */
package com.talderio.cn2jp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.talderio.method.AudioServer;
import com.talderio.method.ImageAdapter;

public class GoJuonScreen extends Activity{
    private GridView gridView;
    /**
     * One AudioServer is created with the activity and reused by every tap, rather than a new one
     * per click.
     */
    private AudioServer audioServer = new AudioServer();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects a window feature requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gojuon_screen);
        // The cast assumes gridViewMenu in activity_gojuon_screen is a GridView; if the id is not
        // in that layout, findViewById returns null and the next line throws.
        gridView = (GridView) findViewById(R.id.gridViewMenu);
        // mImageIds is already filled here because field initializers run when the activity object
        // is constructed, before onCreate.
        gridView.setAdapter(new ImageAdapter(this,mImageIds));
        // Clicks are resolved only by position; the id and view arguments are ignored.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // init receives the activity on every tap, before any playSound. This includes
                // taps on label or blank cells that match no branch below; for those, init is the
                // only call made.
                audioServer.init(GoJuonScreen.this);
                //ア行
                if((position+1)==8)
                    audioServer.playSound(R.raw.a);
                // The checks are separate ifs without else, so all of them are evaluated, but
                // every cell number is distinct and at most one clip plays per tap. Example:
                // tapping the eighth cell gives position 7, and 7 + 1 = 8 matches the first check,
                // which plays a, the sound for R.drawable.a at the eighth entry of mImageIds. This
                // check, 9, is the i image.
                if((position+1)==9)
                    audioServer.playSound(R.raw.i);
                if((position+1)==10)
                    audioServer.playSound(R.raw.u);
                if((position+1)==11)
                    audioServer.playSound(R.raw.e);
                if((position+1)==12)
                    audioServer.playSound(R.raw.o);
                //カ行
                if((position+1)==14)
                    audioServer.playSound(R.raw.ka);
                // Each kana row in mImageIds takes six entries, a label image then five kana. The
                // ka row therefore spans cells 13 to 18, and cell 13, the karaw label, has no
                // branch.
                if((position+1)==15)
                    audioServer.playSound(R.raw.ki);
                if((position+1)==16)
                    audioServer.playSound(R.raw.ku);
                if((position+1)==17)
                    audioServer.playSound(R.raw.ke);
                if((position+1)==18)
                    audioServer.playSound(R.raw.ko);

                //サ行
                if((position+1)==20)
                    audioServer.playSound(R.raw.sa);
                // The sa row spans cells 19 to 24, with the shi clip matching the shi image at
                // cell 21.
                if((position+1)==21)
                    audioServer.playSound(R.raw.shi);
                if((position+1)==22)
                    audioServer.playSound(R.raw.su);
                if((position+1)==23)
                    audioServer.playSound(R.raw.se);
                if((position+1)==24)
                    audioServer.playSound(R.raw.so);

                //タ行
                if((position+1)==26)
                    audioServer.playSound(R.raw.ta);
                // The ta row spans cells 25 to 30, with its label at 25.
                if((position+1)==27)
                    audioServer.playSound(R.raw.chi);
                if((position+1)==28)
                    audioServer.playSound(R.raw.tsu);
                if((position+1)==29)
                    audioServer.playSound(R.raw.te);
                if((position+1)==30)
                    audioServer.playSound(R.raw.to);

                //ナ行
                if((position+1)==32)
                    audioServer.playSound(R.raw.na);
                // The na row spans cells 31 to 36.
                if((position+1)==33)
                    audioServer.playSound(R.raw.ni);
                if((position+1)==34)
                    audioServer.playSound(R.raw.nu);
                if((position+1)==35)
                    audioServer.playSound(R.raw.ne);
                if((position+1)==36)
                    audioServer.playSound(R.raw.no);

                //ハ行
                if((position+1)==38)
                    audioServer.playSound(R.raw.ha);
                // The ha row spans cells 37 to 42, with fu at cell 40.
                if((position+1)==39)
                    audioServer.playSound(R.raw.hi);
                if((position+1)==40)
                    audioServer.playSound(R.raw.fu);
                if((position+1)==41)
                    audioServer.playSound(R.raw.he);
                if((position+1)==42)
                    audioServer.playSound(R.raw.ho);

                //マ行
                if((position+1)==44)
                    audioServer.playSound(R.raw.ma);
                // The ma row spans cells 43 to 48.
                if((position+1)==45)
                    audioServer.playSound(R.raw.mi);
                if((position+1)==46)
                    audioServer.playSound(R.raw.mu);
                if((position+1)==47)
                    audioServer.playSound(R.raw.me);
                if((position+1)==48)
                    audioServer.playSound(R.raw.mo);

                //ヤ行
                if((position+1)==50)
                    audioServer.playSound(R.raw.ya);
                // The ya row keeps six cells by placing yanull1 at 51 and yanull2 at 53 between
                // ya, yu and yo. Only 50, 52 and 54 play sound, and 51 and 53 stay silent.
                if((position+1)==52)
                    audioServer.playSound(R.raw.yu);
                if((position+1)==54)
                    audioServer.playSound(R.raw.yo);

                //ラ行
                if((position+1)==56)
                    audioServer.playSound(R.raw.ra);
                // The ra row spans cells 55 to 60.
                if((position+1)==57)
                    audioServer.playSound(R.raw.ri);
                if((position+1)==58)
                    audioServer.playSound(R.raw.ru);
                if((position+1)==59)
                    audioServer.playSound(R.raw.re);
                if((position+1)==60)
                    audioServer.playSound(R.raw.ro);

                //ワ行
                if((position+1)==62)
                    audioServer.playSound(R.raw.wa);
                // The wa row holds wa at 62, then wanull1 to wanull3 at 63 to 65, and wo at 66.
                // Cells 67 to 78 are a blank row and the zhuoyin header row, and neither has a
                // branch.
                if((position+1)==66)
                    audioServer.playSound(R.raw.wo);

                //ガ行
                if((position+1)==79)
                    audioServer.playSound(R.raw.ga);
                // From the ga row on, rows have no label cell. Ga sits in the first slot at 79, go
                // at 83, and the sixth slot, 84, is nullbackground with no sound.
                if((position+1)==80)
                    audioServer.playSound(R.raw.gi);
                if((position+1)==81)
                    audioServer.playSound(R.raw.gu);
                if((position+1)==82)
                    audioServer.playSound(R.raw.ge);
                if((position+1)==83)
                    audioServer.playSound(R.raw.go);

                //ザ行
                if((position+1)==85)
                    audioServer.playSound(R.raw.za);
                // The za row spans 85 to 89, with the blank cell at 90.
                if((position+1)==86)
                    audioServer.playSound(R.raw.ji);
                if((position+1)==87)
                    audioServer.playSound(R.raw.zu);
                if((position+1)==88)
                    audioServer.playSound(R.raw.ze);
                if((position+1)==89)
                    audioServer.playSound(R.raw.zo);

                //ダ行
                if((position+1)==91)
                    audioServer.playSound(R.raw.da);
                // The da row spans 91 to 95. Its di and du images at 92 and 93 reuse the ji and zu
                // clips from the za row, and do1 at 95 plays doo.
                if((position+1)==92)
                    audioServer.playSound(R.raw.ji);
                if((position+1)==93)
                    audioServer.playSound(R.raw.zu);
                if((position+1)==94)
                    audioServer.playSound(R.raw.de);
                if((position+1)==95)
                    audioServer.playSound(R.raw.doo);

                //バ行
                if((position+1)==97)
                    audioServer.playSound(R.raw.ba);
                // The ba row spans 97 to 101, with the blank cell at 102.
                if((position+1)==98)
                    audioServer.playSound(R.raw.bi);
                if((position+1)==99)
                    audioServer.playSound(R.raw.bu);
                if((position+1)==100)
                    audioServer.playSound(R.raw.be);
                if((position+1)==101)
                    audioServer.playSound(R.raw.bo);

                //パ行
                if((position+1)==103)
                    audioServer.playSound(R.raw.pa);
                // The pa row spans 103 to 107, with the blank cell at 108. The aoyin header row
                // follows at 109 to 114 and has no branches.
                if((position+1)==104)
                    audioServer.playSound(R.raw.pi);
                if((position+1)==105)
                    audioServer.playSound(R.raw.pu);
                if((position+1)==106)
                    audioServer.playSound(R.raw.pe);
                if((position+1)==107)
                    audioServer.playSound(R.raw.po);
                //拗音
                    //カ行拗音
                if((position+1)==115)
                    audioServer.playSound(R.raw.kya);
                // After the aoyin header row, yoon images come in unbroken triplets with no label
                // or padding cells, so each group of three follows the previous one: kya, kyu and
                // kyo sit at 115 to 117.
                if((position+1)==116)
                    audioServer.playSound(R.raw.kyu);
                if((position+1)==117)
                    audioServer.playSound(R.raw.kyo);
                //ガ行拗音
                if((position+1)==118)
                    audioServer.playSound(R.raw.gya);
                // The gya triplet takes 118 to 120.
                if((position+1)==119)
                    audioServer.playSound(R.raw.gyu);
                if((position+1)==120)
                    audioServer.playSound(R.raw.gyo);
                //サ行拗音
                if((position+1)==121)
                    audioServer.playSound(R.raw.sha);
                // The sha triplet takes 121 to 123.
                if((position+1)==122)
                    audioServer.playSound(R.raw.shu);
                if((position+1)==123)
                    audioServer.playSound(R.raw.sho);
                //ザ行拗音
                if((position+1)==124)
                    audioServer.playSound(R.raw.ja);
                // The ja triplet takes 124 to 126.
                if((position+1)==125)
                    audioServer.playSound(R.raw.ju);
                if((position+1)==126)
                    audioServer.playSound(R.raw.jo);
                //タ行拗音
                if((position+1)==127)
                    audioServer.playSound(R.raw.cha);
                // The cha triplet takes 127 to 129.
                if((position+1)==128)
                    audioServer.playSound(R.raw.chu);
                if((position+1)==129)
                    audioServer.playSound(R.raw.cho);
                //ナ行拗音
                if((position+1)==130)
                    audioServer.playSound(R.raw.nya);
                // The nya triplet takes 130 to 132.
                if((position+1)==131)
                    audioServer.playSound(R.raw.nyu);
                if((position+1)==132)
                    audioServer.playSound(R.raw.nyo);
                //ハ行拗音
                if((position+1)==133)
                    audioServer.playSound(R.raw.hya);
                // The hya triplet takes 133 to 135.
                if((position+1)==134)
                    audioServer.playSound(R.raw.hyu);
                if((position+1)==135)
                    audioServer.playSound(R.raw.hyo);
                //バ行拗音
                if((position+1)==136)
                    audioServer.playSound(R.raw.bya);
                // The bya triplet takes 136 to 138, placed before the mya triplet in mImageIds.
                if((position+1)==137)
                    audioServer.playSound(R.raw.byu);
                if((position+1)==138)
                    audioServer.playSound(R.raw.byo);
                //マ行拗音
                if((position+1)==139)
                    audioServer.playSound(R.raw.mya);
                // The mya triplet takes 139 to 141.
                if((position+1)==140)
                    audioServer.playSound(R.raw.myu);
                if((position+1)==141)
                    audioServer.playSound(R.raw.myo);
                //ラ行拗音
                if((position+1)==142)
                    audioServer.playSound(R.raw.rya);
                // The rya triplet takes 142 to 144.
                if((position+1)==143)
                    audioServer.playSound(R.raw.ryu);
                // Cell 144, ryo, is the final entry of mImageIds. The array has 144 entries: 18
                // rows of six, the aoyin row of six, and ten triplets.
                if((position+1)==144)
                    audioServer.playSound(R.raw.ryo);

            }
        });
    }

    /**
     * The order of these drawable ids defines the grid, and each number checked in the click
     * listener is a one-based index into this order. It starts with a header row of six and ten
     * kana rows, each a label plus five kana. Then come a blank row, the zhuoyin header, and five
     * voiced rows of five kana padded with nullbackground. Last are the aoyin header and 30 yoon
     * images in triplets. Inserting or removing one entry shifts every later cell number by one.
     */
    public Integer[] mImageIds = {
            //空行
            R.drawable.empty_tab,R.drawable.aline,R.drawable.iline,R.drawable.uline,R.drawable.eline,R.drawable.oline,
            R.drawable.araw,R.drawable.a,R.drawable.i,R.drawable.u,R.drawable.e,R.drawable.o,
            //カ行
            R.drawable.karaw,R.drawable.ka,R.drawable.ki,R.drawable.ku,R.drawable.ke,R.drawable.ko,
            //サ行
            R.drawable.saraw,R.drawable.sa,R.drawable.shi,R.drawable.su,R.drawable.se,R.drawable.so,
            //タ行
            R.drawable.taraw,R.drawable.ta,R.drawable.chi,R.drawable.tsu,R.drawable.te,R.drawable.to,
            //ナ行
            R.drawable.naraw,R.drawable.na,R.drawable.ni,R.drawable.nu,R.drawable.ne,R.drawable.no,
            //ハ行
            R.drawable.haraw,R.drawable.ha,R.drawable.hi,R.drawable.fu,R.drawable.he,R.drawable.ho,
            //マ行
            R.drawable.maraw,R.drawable.ma,R.drawable.mi,R.drawable.mu,R.drawable.me,R.drawable.mo,
            //ヤ行
            R.drawable.yaraw,R.drawable.ya,R.drawable.yanull1,R.drawable.yu,R.drawable.yanull2,R.drawable.yo,
            //ラ行
            R.drawable.raraw,R.drawable.ra,R.drawable.ri,R.drawable.ru,R.drawable.re,R.drawable.ro,
            //ワ行
            R.drawable.waraw,R.drawable.wa,R.drawable.wanull1,R.drawable.wanull2,R.drawable.wanull3,R.drawable.wo,
            //空行
            R.drawable.empty_tab, R.drawable.nullnull,R.drawable.nullbackground,R.drawable.nullbackground, R.drawable.nullbackground, R.drawable.nullbackground,
            //濁音
            R.drawable.zhuoyin,R.drawable.nullbackground,R.drawable.nullbackground,R.drawable.nullbackground,R.drawable.nullbackground,R.drawable.nullbackground,
            //ガ行
            R.drawable.ga,R.drawable.gi,R.drawable.gu,R.drawable.ge,R.drawable.go,R.drawable.nullbackground,
            //ザ行
            R.drawable.za,R.drawable.ji,R.drawable.zu,R.drawable.ze,R.drawable.zo,R.drawable.nullbackground,
            //ダ行
            R.drawable.da,R.drawable.di,R.drawable.du,R.drawable.de,R.drawable.do1,R.drawable.nullbackground,
            //バ行
            R.drawable.ba,R.drawable.bi,R.drawable.bu,R.drawable.be,R.drawable.bo,R.drawable.nullbackground,
            //パ行
            R.drawable.pa,R.drawable.pi,R.drawable.pu,R.drawable.pe,R.drawable.po,R.drawable.nullbackground,
            //拗音
            R.drawable.aoyin, R.drawable.nullbackground, R.drawable.nullbackground, R.drawable.nullbackground, R.drawable.nullbackground,R.drawable.nullbackground,
            //カ行拗音
            R.drawable.kya,R.drawable.kyu,R.drawable.kyo,
            //ガ行拗音
            R.drawable.gya,R.drawable.gyu,R.drawable.gyo,
            //サ行拗音
            R.drawable.sha,R.drawable.shu,R.drawable.sho,
            //ザ行拗音
            R.drawable.ja,R.drawable.ju,R.drawable.jo,
            //タ行拗音
            R.drawable.cha,R.drawable.chu,R.drawable.cho,
            //ナ行拗音
            R.drawable.nya,R.drawable.nyu,R.drawable.nyo,
            //ハ行拗音
            R.drawable.hya,R.drawable.hyu,R.drawable.hyo,
            //バ行拗音
            R.drawable.bya,R.drawable.byu,R.drawable.byo,
            //マ行拗音
            R.drawable.mya,R.drawable.myu,R.drawable.myo,
            //ラ行拗音
            R.drawable.rya,R.drawable.ryu,R.drawable.ryo

    };
}

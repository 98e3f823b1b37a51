// Posts (feed), likes, comments, the user's own posts and agenda, and the profile update.
module.exports = function (app, db, h) {
  const same = (a, b) => String(a) === String(b);
  const name = u => (u ? (u.fname + ' ' + u.lname).trim() : '');
  const byId = id => db.users.find(u => same(u.id, id));
  const session = id => db.agendas.find(a => same(a.id, id));

  // this part's own seeded user, Radia, registered for event 1 with one session in her agenda
  for (const u of db.g4_users) if (!db.users.some(x => x.id === u.id)) db.users.push(u);
  db.event_registrations.push(...db.g4_registrations);
  db.my_agenda.push(...db.g4_my_agenda);

  function user(req, res) {
    const u = h.user(req);
    if (!u) h.reply(res, 401, 'Session expired, please log in again');
    return u;
  }

  // a post as the app's FeedList reads it, seen by user `me`
  function post(f, me) {
    const likes = db.feed_likes.filter(l => l.feed_id === f.id);
    const poster = byId(f.user_id);
    return {
      feed_id: f.id, feed_name: name(poster), feed_description: f.description, feed_image: f.image,
      user_image: poster ? poster.image : '', agenda_id: f.agenda_id || 0,
      agenda_name: session(f.agenda_id) ? session(f.agenda_id).name : '', time: f.time,
      comments: db.feed_comments.filter(c => c.feed_id === f.id).length, likes: likes.length,
      liked: likes.some(l => l.user_id === me.id) ? 1 : 0,
      likeData: likes.map(l => byId(l.user_id)).filter(Boolean).map(u => ({ user_id: u.id, user_name: name(u), user_image: u.image }))
    };
  }
  const newest = (a, b) => b.id - a.id;

  app.post('/getFeedlist', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const page = Math.max(1, Number(req.body.page) || 1), size = 10;
    const list = db.feeds.filter(f => same(f.event_id, req.body.event_id)).sort(newest).slice((page - 1) * size, page * size);
    h.reply(res, 200, 'Feeds', { data: list.length ? list.map(f => post(f, u)) : null, feedimgPath: h.imgPath(req), userimgPath: h.imgPath(req) });
  });

  app.post('/getUserFeedlist', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const list = db.feeds.filter(f => same(f.event_id, req.body.event_id) && same(f.user_id, req.body.user_id)).sort(newest);
    h.reply(res, 200, 'User feeds', {
      data: list.map(f => post(f, u)), feedSponsor: db.feed_sponsors.filter(s => same(s.event_id, req.body.event_id)),
      adimgPath: h.imgPath(req), feedimgPath: h.imgPath(req), userimgPath: h.imgPath(req)
    });
  });

  app.post('/AddFeed', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const file = (req.files || []).find(f => f.fieldname === 'image');
    if (!file) return h.reply(res, 400, 'Please select image...');
    const f = {
      id: h.nextId('feeds'), user_id: u.id, event_id: Number(req.body.event_id), agenda_id: Number(req.body.agenda_id) || 0,
      description: req.body.description || '', image: h.saveUpload(file), time: new Date().toISOString()
    };
    db.feeds.push(f);
    h.addPoints(u.id, 10, 'post');
    h.reply(res, 200, 'Feed add successfully', { data: post(f, u) });
  });

  // a like toggles: status 1 when the post is now liked
  app.post('/getLikeFeed', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const f = db.feeds.find(x => same(x.id, req.body.feed_id));
    if (!f) return h.reply(res, 404, 'No such post');
    const i = db.feed_likes.findIndex(l => l.feed_id === f.id && l.user_id === u.id);
    if (i >= 0) db.feed_likes.splice(i, 1);
    else db.feed_likes.push({ feed_id: f.id, user_id: u.id });
    const count = db.feed_likes.filter(l => l.feed_id === f.id).length;
    h.reply(res, 200, i >= 0 ? 'Unliked' : 'Liked', { status: i >= 0 ? 0 : 1, likeCount: count });
  });

  app.post('/getFeedComment', (req, res) => {
    if (!user(req, res)) return;
    const f = db.feeds.find(x => same(x.id, req.body.feed_id));
    if (!f) return h.reply(res, 404, 'No such post');
    const list = db.feed_comments.filter(c => c.feed_id === f.id).map(c => {
      const a = byId(c.user_id);
      return { id: c.id, user_name: name(a), user_image: a ? a.image : '', comment: c.comment };
    });
    h.reply(res, 200, 'Comments', { data: list, imgPath: h.imgPath(req) });
  });

  // the event's sessions, to tag a new post with
  app.post('/getAgendas', (req, res) => {
    if (!user(req, res)) return;
    const list = db.agendas.filter(a => same(a.event_id, req.body.event_id))
      .map(a => ({ id: a.id, event_id: a.event_id, name: a.name, sub_title: a.sub_title, start_date: a.start_date, end_date: a.end_date }));
    h.reply(res, 200, 'Agendas', { data: list, imgPath: h.imgPath(req), attendeeImgPath: h.imgPath(req) });
  });

  // the sessions of the event the user has added, with the images of everyone attending each
  app.post('/getMyAgenda', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const mine = db.my_agenda.filter(x => x.user_id === u.id).map(x => session(x.agenda_id))
      .filter(a => a && same(a.event_id, req.body.event_id));
    const list = mine.map(a => ({
      id: a.id, name: a.name,
      attendees_images: db.my_agenda.filter(x => same(x.agenda_id, a.id)).map(x => byId(x.user_id)).filter(Boolean).map(x => x.image).join(',')
    }));
    h.reply(res, 200, 'My agenda', { data: list, attendeeImgPath: h.imgPath(req) });
  });

  app.post('/updateprofile', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    if (!same(u.id, req.body.user_id)) return h.reply(res, 403, 'Not your profile');
    if (!(req.body.fname || '').trim()) return h.reply(res, 400, 'Please enter first name');
    u.fname = req.body.fname;
    u.lname = req.body.lname || '';
    u.company_name = req.body.company_name || '';
    const file = (req.files || []).find(f => f.fieldname === 'image');
    if (file) u.image = h.saveUpload(file);
    h.reply(res, 200, 'Profile Updated Successfully', { data: [h.publicUser(u)], imgPath: h.imgPath(req) });
  });
};
